/*
 * Pairs a ResponseInfo with one DiaryWeek; both are null until set, and the getters return the
 * stored objects.
 */
package com.dalnelin.model.diary;

import com.dalnelin.model.ResponseInfo;

public class DiaryWeekResponse {
	private ResponseInfo ResponseInfo;
	private DiaryWeek DiaryWeek;

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public void setResponseInfo(ResponseInfo responseInfo) {
		ResponseInfo = responseInfo;
	}

	public DiaryWeek getDiaryWeek() {
		return DiaryWeek;
	}

	public void setDiaryWeek(DiaryWeek diaryWeek) {
		DiaryWeek = diaryWeek;
	}
}
