/*
 * Mutable bean for one day's entry in a diary week, holding the day's names, a note, and a value
 * with its units, linked back by DiaryId and DiaryWeekId. DiaryWeek carries these in an array.
 */
package com.dalnelin.model.diary;

public class DiaryDays {
	/**
	 * Int ids default to 0 when never set, so an unset id reads as 0.
	 */
	private int DayId;
	private String DayLongName;
	private String DayShortName;
	private int DiaryDayId;
	private int DiaryId;
	private int DiaryWeekId;
	private String Note;
	/**
	 * The value is kept as text; nothing in this class parses or validates it against
	 * UnitsDescription.
	 */
	private String NumberValue;
	private String UnitsDescription;
	private String UserToken;

	public int getDayId() {
		return DayId;
	}

	public void setDayId(int dayId) {
		DayId = dayId;
	}

	public String getDayLongName() {
		return DayLongName;
	}

	public void setDayLongName(String dayLongName) {
		DayLongName = dayLongName;
	}

	public String getDayShortName() {
		return DayShortName;
	}

	public void setDayShortName(String dayShortName) {
		DayShortName = dayShortName;
	}

	public int getDiaryDayId() {
		return DiaryDayId;
	}

	public void setDiaryDayId(int diaryDayId) {
		DiaryDayId = diaryDayId;
	}

	public int getDiaryId() {
		return DiaryId;
	}

	public void setDiaryId(int diaryId) {
		DiaryId = diaryId;
	}

	public int getDiaryWeekId() {
		return DiaryWeekId;
	}

	public void setDiaryWeekId(int diaryWeekId) {
		DiaryWeekId = diaryWeekId;
	}

	public String getNote() {
		return Note;
	}

	public void setNote(String note) {
		Note = note;
	}

	public String getNumberValue() {
		return NumberValue;
	}

	public void setNumberValue(String numberValue) {
		NumberValue = numberValue;
	}

	public String getUnitsDescription() {
		return UnitsDescription;
	}

	public void setUnitsDescription(String unitsDescription) {
		UnitsDescription = unitsDescription;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

}
