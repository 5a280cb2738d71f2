/*
 * Same shape as CreateDiary: a ResponseInfo plus one Diary, each null until its setter is called.
 */
package com.dalnelin.model.diary;

import com.dalnelin.model.ResponseInfo;

public class EditDiary {
	private ResponseInfo ResponseInfo;
	private Diary Diary;

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public void setResponseInfo(ResponseInfo responseInfo) {
		ResponseInfo = responseInfo;
	}

	public Diary getDiary() {
		return Diary;
	}

	public void setDiary(Diary diary) {
		Diary = diary;
	}

}
