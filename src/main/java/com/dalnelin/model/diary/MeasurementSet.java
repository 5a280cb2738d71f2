/*
 * Mutable bean grouping one measurement set's scores and raw measurements under a diary id, set
 * id, set type and user token. Both arrays are stored and returned by reference and stay null
 * until set.
 */
package com.dalnelin.model.diary;

public class MeasurementSet {
	private int DiaryId;
	private MeasurementScores[] MeasurementScores;
	/**
	 * Ids are primitive ints, so an unset id reads as 0.
	 */
	private int MeasurementSetId;
	private int MeasurementSetTypeId;
	private Measurements[] Measurements;
	private String UserToken;

	public int getDiaryId() {
		return DiaryId;
	}

	public void setDiaryId(int diaryId) {
		DiaryId = diaryId;
	}

	public MeasurementScores[] getMeasurementScores() {
		return MeasurementScores;
	}

	public void setMeasurementScores(MeasurementScores[] measurementScores) {
		MeasurementScores = measurementScores;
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

	public Measurements[] getMeasurements() {
		return Measurements;
	}

	public void setMeasurements(Measurements[] measurements) {
		Measurements = measurements;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}
}
