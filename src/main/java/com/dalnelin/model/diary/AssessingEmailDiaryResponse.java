/*
 * Holds a single ResponseInfo in a mutable bean, which is read and written only through its getter
 * and setter.
 */
package com.dalnelin.model.diary;

import com.dalnelin.model.ResponseInfo;

public class AssessingEmailDiaryResponse {
	private ResponseInfo ResponseInfo;

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public void setResponseInfo(ResponseInfo responseInfo) {
		ResponseInfo = responseInfo;
	}
}
