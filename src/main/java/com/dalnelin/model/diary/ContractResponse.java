/*
 * Pairs a ResponseInfo with one Contract; each field stays null until its setter is called, and
 * each getter returns the stored reference.
 */
package com.dalnelin.model.diary;

import com.dalnelin.model.ResponseInfo;

public class ContractResponse {
	private ResponseInfo ResponseInfo;
	private Contract Contract;

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public void setResponseInfo(ResponseInfo responseInfo) {
		ResponseInfo = responseInfo;
	}

	public Contract getContract() {
		return Contract;
	}

	public void setContract(Contract contract) {
		Contract = contract;
	}

}
