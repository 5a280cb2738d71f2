/*
 * Mutable bean for one week of a diary: its day entries, starting-point scores, description texts
 * and weekly goal. Array fields are returned as the stored references, so changes made through a
 * returned array show up here. The indexed getters read one element directly from those arrays.
 */
package com.dalnelin.model.diary;

public class DiaryWeek {
	/**
	 * Null until set; getStartingPointScore(int) throws NullPointerException while it is null.
	 */
	private StartingPointScore[] StartingPointScore;
	private String SecretKey;
	/**
	 * Stored as text with no conversion, unlike Diary's getter of the same name, which reformats
	 * on read.
	 */
	private String ContractStartDate;
	private String Description_Challenge;
	private String Description_Helping;
	private String Description_InfoNeeded;
	private String Description_Reward;
	private DiaryDays[] DiaryDays;
	private String DiaryDescription;
	private int DiaryId;
	/**
	 * Boxed Integer, so getDiaryWeekId returns null until the int setter has run; unboxing that
	 * null into an int throws NullPointerException.
	 */
	private Integer DiaryWeekId;
	private String UserToken;
	private String WeekDisplayName;
	private int WeekId;
	private String WeeklyGoalUnits;
	/**
	 * A float here, while Diary keeps its weekly goal value as an int.
	 */
	private float WeeklyGoalValue;

	public StartingPointScore[] getStartingPointScore() {
		return StartingPointScore;
	}
	
	/**
	 * No bounds check: an index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and a
	 * null array throws NullPointerException.
	 */
	public StartingPointScore getStartingPointScore(int index) {
		return StartingPointScore[index];
	}

	public void setStartingPointScore(StartingPointScore[] startingPointScore) {
		StartingPointScore = startingPointScore;
	}

	public String getSecretKey() {
		return SecretKey;
	}

	public void setSecretKey(String secretKey) {
		SecretKey = secretKey;
	}

	public String getContractStartDate() {
		return ContractStartDate;
	}

	public void setContractStartDate(String contractStartDate) {
		ContractStartDate = contractStartDate;
	}

	public String getDescription_Challenge() {
		return Description_Challenge;
	}

	public void setDescription_Challenge(String description_Challenge) {
		Description_Challenge = description_Challenge;
	}

	public String getDescription_Helping() {
		return Description_Helping;
	}

	public void setDescription_Helping(String description_Helping) {
		Description_Helping = description_Helping;
	}

	public String getDescription_InfoNeeded() {
		return Description_InfoNeeded;
	}

	public void setDescription_InfoNeeded(String description_InfoNeeded) {
		Description_InfoNeeded = description_InfoNeeded;
	}

	public String getDescription_Reward() {
		return Description_Reward;
	}

	public void setDescription_Reward(String description_Reward) {
		Description_Reward = description_Reward;
	}

	public DiaryDays[] getDiaryDays() {
		return DiaryDays;
	}
	
	/**
	 * Same rules as getStartingPointScore(int): the array must be set, and the index must lie
	 * within it.
	 */
	public DiaryDays getDiaryDays(int index) {
		return DiaryDays[index];
	}

	public void setDiaryDays(DiaryDays[] diaryDays) {
		DiaryDays = diaryDays;
	}

	public String getDiaryDescription() {
		return DiaryDescription;
	}

	public void setDiaryDescription(String diaryDescription) {
		DiaryDescription = diaryDescription;
	}

	public int getDiaryId() {
		return DiaryId;
	}

	public void setDiaryId(int diaryId) {
		DiaryId = diaryId;
	}

	public Integer getDiaryWeekId() {
		return DiaryWeekId;
	}

	public void setDiaryWeekId(int diaryWeekId) {
		DiaryWeekId = diaryWeekId;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

	public String getWeekDisplayName() {
		return WeekDisplayName;
	}

	public void setWeekDisplayName(String weekDisplayName) {
		WeekDisplayName = weekDisplayName;
	}

	public int getWeekId() {
		return WeekId;
	}

	public void setWeekId(int weekId) {
		WeekId = weekId;
	}

	public String getWeeklyGoalUnits() {
		return WeeklyGoalUnits;
	}

	public void setWeeklyGoalUnits(String weeklyGoalUnits) {
		WeeklyGoalUnits = weeklyGoalUnits;
	}

	public float getWeeklyGoalValue() {
		return WeeklyGoalValue;
	}

	public void setWeeklyGoalValue(float weeklyGoalValue) {
		WeeklyGoalValue = weeklyGoalValue;
	}
}
