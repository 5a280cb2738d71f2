/*
 * Ends a diary's flow with a single Done button. Done clears the activity's diary state, sets the
 * shared screen id Constants.FID to 0 and asks the activity to load the screen that id names.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;

/**
 * The end of a diary; Done forgets the diary's state and returns home.
 */
public class CongratulationFragment extends Fragment {

    public static CongratulationFragment getInstance() {
        return new CongratulationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a final local so that the click listener can still reach the activity after
        // onCreateView returns.
        final MainActivity activity = (MainActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_congratulation, container, false);
        v.findViewById(R.id.done_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The diary state is cleared before loadFragment, so it is already gone when the
                // next screen is built.
                activity.resetDiaryVariables();
                Constants.FID = 0;
                activity.loadFragment();
            }
        });
        return v;
    }
}
