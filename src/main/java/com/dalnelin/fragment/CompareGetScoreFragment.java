package com.dalnelin.fragment;

import android.view.View;
import android.widget.BaseAdapter;

import com.dalnelin.Constants;
import com.dalnelin.adapter.CompareScoreAdapter;

/**
 * Each category's starting and ending scores side by side; Next goes on to the congratulation.
 */
public class CompareGetScoreFragment extends AssessingGetScoreFragment {

    public static CompareGetScoreFragment getInstance() {
        return new CompareGetScoreFragment();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new CompareScoreAdapter(mActivity, true);
    }

    @Override
    protected void next(View view) {
        Constants.FID = 27;
        mActivity.loadFragment();
    }
}
