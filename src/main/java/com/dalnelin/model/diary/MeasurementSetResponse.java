/*
 * Pairs a ResponseInfo with one MeasurementSet; both stay null until their setters run, and each
 * getter returns the stored reference.
 */
package com.dalnelin.model.diary;

import com.dalnelin.model.ResponseInfo;

public class MeasurementSetResponse {
	private ResponseInfo ResponseInfo;
	private MeasurementSet MeasurementSet;

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public void setResponseInfo(ResponseInfo responseInfo) {
		ResponseInfo = responseInfo;
	}

	public MeasurementSet getMeasurementSet() {
		return MeasurementSet;
	}

	public void setMeasurementSet(MeasurementSet measurementSet) {
		MeasurementSet = measurementSet;
	}

}
