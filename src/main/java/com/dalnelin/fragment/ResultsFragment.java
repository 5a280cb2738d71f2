package com.dalnelin.fragment;

/**
 * The ending assessment: the Assessing screen on the ending measurement set.
 */
public class ResultsFragment extends AssessingFragment {

    public ResultsFragment() {
        measurementSetTypeId = 2;
    }

    public static ResultsFragment getInstance() {
        return new ResultsFragment();
    }
}
