/*
 * Mutable bean for one measure within a measurement set: its category, description, display order,
 * ids and a float value. MeasurementSet carries these in an array alongside MeasurementScores.
 */
package com.dalnelin.model.diary;

public class Measurements {
	private int CategoryId;
	private String CategoryName;
	private String MeasureDescription;
	/**
	 * Only stored; no ordering by this value happens in this class.
	 */
	private int MeasureDisplayOrder;
	private int MeasureId;
	private int MeasurementSetId;
	/**
	 * A float, unlike the int Score in MeasurementScores, so fractional values are kept; it
	 * defaults to 0.0 when never set.
	 */
	private float MeasurementValue;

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

	public String getMeasureDescription() {
		return MeasureDescription;
	}

	public void setMeasureDescription(String measureDescription) {
		MeasureDescription = measureDescription;
	}

	public int getMeasureDisplayOrder() {
		return MeasureDisplayOrder;
	}

	public void setMeasureDisplayOrder(int measureDisplayOrder) {
		MeasureDisplayOrder = measureDisplayOrder;
	}

	public int getMeasureId() {
		return MeasureId;
	}

	public void setMeasureId(int measureId) {
		MeasureId = measureId;
	}

	public int getMeasurementSetId() {
		return MeasurementSetId;
	}

	public void setMeasurementSetId(int measurementSetId) {
		MeasurementSetId = measurementSetId;
	}

	public float getMeasurementValue() {
		return MeasurementValue;
	}

	public void setMeasurementValue(float measurementValue) {
		MeasurementValue = measurementValue;
	}

}
