/*
 * Shows a list of scores and a Next button. The adapter and the Next action are protected hooks
 * that a subclass can override to reuse the screen. Here the adapter is built with false, and Next
 * asks the activity to fetch the contract.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.adapter.GetScoreAdapter;

/**
 * The starting scores per category; Next goes on to the contract.
 */
public class AssessingGetScoreFragment extends Fragment {

    /**
     * Set in onCreateView, so hooks called from there on can use it.
     */
    protected MainActivity mActivity;

    public static AssessingGetScoreFragment getInstance() {
        return new AssessingGetScoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be MainActivity, because the adapter and Next both go through it.
        mActivity = (MainActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_get_score, container, false);
        ((ListView) v.findViewById(R.id.score_list)).setAdapter(createAdapter());
        v.findViewById(R.id.next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next(view);
            }
        });
        return v;
    }

    protected BaseAdapter createAdapter() {
        return new GetScoreAdapter(mActivity, false);
    }

    /**
     * Passes the clicked button on, since loadContract takes a View.
     */
    protected void next(View view) {
        mActivity.loadContract(view);
    }
}
