/*
 * Bundles a Diary array with a ResponseInfo, a contract minimum date, a create flag and a User.
 * The array is stored and returned by reference, so changes made through either side are shared,
 * and it stays null until set.
 */
package com.dalnelin.model.diary;

import com.dalnelin.model.ResponseInfo;
import com.dalnelin.model.User;

public class ListDiary {
	private Diary[] DiaryList;
	private ResponseInfo ResponseInfo;
	private String ContractMinDate;
	/**
	 * Defaults to false until set.
	 */
	private boolean DiaryAllowCreate;
	private User User;

	public Diary[] getDiaryList() {
		return DiaryList;
	}

	public void setDiaryList(Diary[] diaryList) {
		DiaryList = diaryList;
	}

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public void setResponseInfo(ResponseInfo responseInfo) {
		ResponseInfo = responseInfo;
	}

	public String getContractMinDate() {
		return ContractMinDate;
	}

	public void setContractMinDate(String contractMinDate) {
		ContractMinDate = contractMinDate;
	}

	public boolean isDiaryAllowCreate() {
		return DiaryAllowCreate;
	}

	public void setDiaryAllowCreate(boolean diaryAllowCreate) {
		DiaryAllowCreate = diaryAllowCreate;
	}

	public User getUser() {
		return User;
	}

	public void setUser(User user) {
		User = user;
	}

}
