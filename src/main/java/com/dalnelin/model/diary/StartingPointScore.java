/*
 * Mutable bean for one category score at a diary's starting point, with the same fields as
 * MeasurementScores plus a MeasurementDate. DiaryWeek holds these in an array and can return them
 * by index.
 */
package com.dalnelin.model.diary;

public class StartingPointScore {
	private int CategoryId;
	private String CategoryName;
	private int DiaryId;
	/**
	 * Only stored; nothing here orders scores by this value.
	 */
	private int DisplayOrder;
	/**
	 * Kept as the text that was set; unlike Diary's dates, no conversion is done on read.
	 */
	private String MeasurementDate;
	private int MeasurementSetId;
	private int MeasurementSetTypeId;
	/**
	 * Int score with no range check; it is also 0 when never set.
	 */
	private int Score;
	private String ScoreDescription;

	public int getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public int getDiaryId() {
		return DiaryId;
	}

	public void setDiaryId(int diaryId) {
		DiaryId = diaryId;
	}

	public int getDisplayOrder() {
		return DisplayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		DisplayOrder = displayOrder;
	}

	public String getMeasurementDate() {
		return MeasurementDate;
	}

	public void setMeasurementDate(String measurementDate) {
		MeasurementDate = measurementDate;
	}

	public int getMeasurementSetId() {
		return MeasurementSetId;
	}

	public void setMeasurementSetId(int measurementSetId) {
		MeasurementSetId = measurementSetId;
	}

	public int getMeasurementSetTypeId() {
		return MeasurementSetTypeId;
	}

	public void setMeasurementSetTypeId(int measurementSetTypeId) {
		MeasurementSetTypeId = measurementSetTypeId;
	}

	public int getScore() {
		return Score;
	}

	public void setScore(int score) {
		Score = score;
	}

	public String getScoreDescription() {
		return ScoreDescription;
	}

	public void setScoreDescription(String scoreDescription) {
		ScoreDescription = scoreDescription;
	}

}
