/*
 * Serializable bean for one diary, its contract link and its week-tracking state. The start and
 * create dates are stored in the raw /Date(...)/ form given to their setters, but their getters
 * pass them through dateConvert and return MM/DD/YYYY text, so a get does not return what was set.
 * CurrentWeekId is 1-based: a stored 0 is read as week 1 by getCurrentWeekId, as index 0 by
 * getCurrentWeekIndex, and is stepped straight to 2 by nextCurrentWeekId.
 */
package com.dalnelin.model.diary;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.TimeZone;

public class Diary implements Serializable {
	private static final String format = "yyyy-MM-dd";
	private int ContractId;
	private String ContractStartDate;
	private String CreateDate;
	private int CurrentDiaryWeekId;
	private int CurrentWeekId;
	private String Description;
	private int DiaryId;
	private int EndingPointId;
	private boolean HasContract;
	private boolean HasDiary;
	private boolean HasEndingPoint;
	private boolean HasStartingPoint;
	private boolean IsCurrent;
	private int StartingPointId;
	private String UpdateDate;
	private String UserToken;
	private String WeeklyGoalUnits;
	private int WeeklyGoalValue;
	private int RewardLevel;

	public int getRewardLevel() {
		return RewardLevel;
	}

	public void setRewardLevel(int rewardLevel) {
		RewardLevel = rewardLevel;
	}

	// Converts a "/Date(millis+-offset)/" string into MM/DD/YYYY
	private String dateConvert(String dateString) {
		// Keeps the text between the first 6 and last 2 characters and splits it before its '-' or
		// '+'. Example: "/Date(1400000000000-0500)/" gives ["1400000000000", "-0500"], so timestamp
		// 1400000000000 and offset -500, that is minus five hours.
		String date = "";
		// Null input throws NullPointerException, and text shorter than eight characters fails in
		// substring, so both converting getters throw on an unset or malformed field.
		String[] split = dateString.substring(6, dateString.length() - 2)
				.split("(?=[-+])");
		// Input that splits into exactly three parts skips conversion and returns the empty
		// string.
		if (split.length != 3) {
			long timeStamp = Long.parseLong(split[0]);
			// With no offset there is a single part, and the date is read in UTC.
			int offset = 0;
			if (split.length == 3)
				offset = Integer.parseInt(split[2]);
			else if (split.length == 2)
				offset = Integer.parseInt(split[1]);

			// The offset is in hours and minutes (hhmm) with its sign, so "-0500" is minus five
			// hours.
			TimeZone timeZone = TimeZone.getTimeZone("UTC");
			// Worked case: "+0530" parses to 530, giving 5*60+30 = 330 minutes, or 19,800,000 ms;
			// "-0530" gives -5*60 + -30 = -330, because Java's / and % both keep the sign.
			timeZone.setRawOffset((offset / 100 * 60 + offset % 100) * 60000);
			// The instant is shown in the shifted zone, so a timestamp close to midnight UTC can
			// fall on a different calendar day once the offset is applied.
			date = DateTime.forInstant(timeStamp, timeZone).format("MM/DD/YYYY");
		}
		return date;
	}

	public int getContractId() {
		return ContractId;
	}

	public void setContractId(int contractId) {
		ContractId = contractId;
	}

	public String getContractStartDate() {
		// Returns the converted MM/DD/YYYY text, not the stored string; it throws if the field was
		// never set.
		return dateConvert(ContractStartDate);
	}

	public void setContractStartDate(String contractStartDate) {
		ContractStartDate = contractStartDate;
	}

	public String getCreateDate() {
		return dateConvert(CreateDate);
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public int getCurrentDiaryWeekId() {
		return CurrentDiaryWeekId;
	}

	public void setCurrentDiaryWeekId(int currentDiaryWeekId) {
		CurrentDiaryWeekId = currentDiaryWeekId;
	}

	/**
	 * Reports a stored 0 as week 1, so an unset week still reads as the first week.
	 */
	public int getCurrentWeekId() {
		if (CurrentWeekId == 0)
			return 1;
		return CurrentWeekId;
	}

	/**
	 * Zero-based counterpart of getCurrentWeekId: a stored 0 or 1 both give 0, and 3 gives 2.
	 */
	public int getCurrentWeekIndex() {
		if (CurrentWeekId == 0)
			return 0;
		return CurrentWeekId - 1;
	}

	/**
	 * Stores the raw value; the getters above treat 0 as week 1.
	 */
	public void setCurrentWeekId(int currentWeekId) {
		CurrentWeekId = currentWeekId;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public int getDiaryId() {
		return DiaryId;
	}

	public void setDiaryId(int diaryId) {
		DiaryId = diaryId;
	}

	public int getEndingPointId() {
		return EndingPointId;
	}

	public void setEndingPointId(int endingPointId) {
		EndingPointId = endingPointId;
	}

	public boolean isHasContract() {
		return HasContract;
	}

	public void setHasContract(boolean hasContract) {
		HasContract = hasContract;
	}

	public boolean isHasDiary() {
		return HasDiary;
	}

	public void setHasDiary(boolean hasDiary) {
		HasDiary = hasDiary;
	}

	public boolean isHasEndingPoint() {
		return HasEndingPoint;
	}

	public void setHasEndingPoint(boolean hasEndingPoint) {
		HasEndingPoint = hasEndingPoint;
	}

	public boolean isHasStartingPoint() {
		return HasStartingPoint;
	}

	public void setHasStartingPoint(boolean hasStartingPoint) {
		HasStartingPoint = hasStartingPoint;
	}

	public boolean isCurrent() {
		return IsCurrent;
	}

	public void setCurrent(boolean isCurrent) {
		IsCurrent = isCurrent;
	}

	public int getStartingPointId() {
		return StartingPointId;
	}

	public void setStartingPointId(int startingPointId) {
		StartingPointId = startingPointId;
	}

	/**
	 * Unlike the other two dates, this one is returned exactly as stored, with no conversion.
	 */
	public String getUpdateDate() {
		return UpdateDate;
	}

	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

	public String getWeeklyGoalUnits() {
		return WeeklyGoalUnits;
	}

	public void setWeeklyGoalUnits(String weeklyGoalUnits) {
		WeeklyGoalUnits = weeklyGoalUnits;
	}

	public int getWeeklyGoalValue() {
		return WeeklyGoalValue;
	}

	public void setWeeklyGoalValue(int weeklyGoalValue) {
		WeeklyGoalValue = weeklyGoalValue;
	}

	/**
	 * Decrements the stored field before returning it: from 3 it returns 2, and from 1 it returns
	 * 0, which getCurrentWeekId then reports as 1.
	 */
	public int previousCurrentWeekId() {
		return --CurrentWeekId;
	}

	/**
	 * Advances the week and returns the new value; a stored 0 jumps to 2 because 0 already reads
	 * as week 1, and any other value goes up by one.
	 */
	public int nextCurrentWeekId() {
		if (CurrentWeekId == 0)
			CurrentWeekId = 2;
		else
			++CurrentWeekId;
		return CurrentWeekId;
	}

}
