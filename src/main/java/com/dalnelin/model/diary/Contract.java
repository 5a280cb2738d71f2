/*
 * Mutable bean carrying one contract's settings, tied to a diary and a user token, with a plain
 * getter and setter for each field and no checks or conversion. Unlike Diary, its date getters
 * return the text exactly as it was set. Counts such as days per week and number of sessions stay
 * as strings, so any caller that needs numbers must parse them itself.
 */
package com.dalnelin.model.diary;

public class Contract {
	/**
	 * Both contract dates are kept as text; no date format is enforced or converted in this class.
	 */
	private String ContractEndDate;
	/**
	 * Primitive ids default to 0 until set, so a stored 0 cannot be told apart from an id that was
	 * never assigned.
	 */
	private int ContractId;
	private String ContractStartDate;
	/**
	 * Kept as text; no numeric parsing or range check happens here, and the same holds for
	 * NumberOfSessions.
	 */
	private String DaysPerWeek;
	private int DiaryId;
	private String FullName;
	private String NumberOfSessions;
	private String RewardEnd;
	private String RewardMiddle;
	/**
	 * Stored as an int, while the paired TimeDistanceValue is kept as a String.
	 */
	private int TimeDistanceUnits;
	private String TimeDistanceValue;
	private String TimeOfDay;
	private String UserToken;

	public String getContractEndDate() {
		return ContractEndDate;
	}

	public void setContractEndDate(String contractEndDate) {
		ContractEndDate = contractEndDate;
	}

	public int getContractId() {
		return ContractId;
	}

	public void setContractId(int contractId) {
		ContractId = contractId;
	}

	public String getContractStartDate() {
		return ContractStartDate;
	}

	public void setContractStartDate(String contractStartDate) {
		ContractStartDate = contractStartDate;
	}

	public String getDaysPerWeek() {
		return DaysPerWeek;
	}

	public void setDaysPerWeek(String daysPerWeek) {
		DaysPerWeek = daysPerWeek;
	}

	public int getDiaryId() {
		return DiaryId;
	}

	public void setDiaryId(int diaryId) {
		DiaryId = diaryId;
	}

	public String getFullName() {
		return FullName;
	}

	public void setFullName(String fullName) {
		FullName = fullName;
	}

	public String getNumberOfSessions() {
		return NumberOfSessions;
	}

	public void setNumberOfSessions(String numberOfSessions) {
		NumberOfSessions = numberOfSessions;
	}

	public String getRewardEnd() {
		return RewardEnd;
	}

	public void setRewardEnd(String rewardEnd) {
		RewardEnd = rewardEnd;
	}

	public String getRewardMiddle() {
		return RewardMiddle;
	}

	public void setRewardMiddle(String rewardMiddle) {
		RewardMiddle = rewardMiddle;
	}

	public int getTimeDistanceUnits() {
		return TimeDistanceUnits;
	}

	public void setTimeDistanceUnits(int timeDistanceUnits) {
		TimeDistanceUnits = timeDistanceUnits;
	}

	public String getTimeDistanceValue() {
		return TimeDistanceValue;
	}

	public void setTimeDistanceValue(String timeDistanceValue) {
		TimeDistanceValue = timeDistanceValue;
	}

	public String getTimeOfDay() {
		return TimeOfDay;
	}

	public void setTimeOfDay(String timeOfDay) {
		TimeOfDay = timeOfDay;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

}
