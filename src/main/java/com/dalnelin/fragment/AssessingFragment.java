/*
 * Runs the assessing step. It shows a description, two seek bars for the first and last
 * measurements, and a list of diary questions, then checks that all 12 are answered before asking
 * MainActivity for a score. The measurement list comes from MainActivity's static start or end
 * set, chosen by measurementSetTypeId. invalidatePositionSet is shared by the seek bar listeners,
 * DiaryQuestionAdapter and getScore; it holds the positions that failed validation. A bar's
 * progress is the stored value plus one, so progress 0 stands for the unanswered value -1.
 */
package com.dalnelin.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.adapter.DiaryQuestionAdapter;
import com.dalnelin.model.diary.Measurements;
import com.dalnelin.utils.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.deanwild.flowtextview.FlowTextView;

/**
 * Fragment class for Assessing tab
 * 
 *
 */
public class AssessingFragment extends Fragment {

	@InjectView(R.id.seekbar_pain) SeekBar sPain;
	@InjectView(R.id.seekbar_problem) SeekBar sProblem;
	@InjectView(R.id.pain_desc) TextView tvPainDesc;
	@InjectView(R.id.fatigue_desc) TextView tvFatigueDesc;
	@InjectView(R.id.painInvalidTV) TextView painInvalidTV;
	@InjectView(R.id.problemInvalidTV) TextView problemInvalidTV;
	@InjectView(R.id.question_list) ListView lvQuestionList;
	@InjectView(R.id.ftv) FlowTextView flowTextView;

	private Context mContext;
	private MainActivity mActivity;
	private DiaryQuestionAdapter diaryAdapter;
	/**
	 * Positions of unanswered measurements. 0 is the pain bar and 11 is the problem bar.
	 */
	private Set<Integer> invalidatePositionSet;
	/**
	 * Type 1 assesses the starting point; ResultsFragment sets 2, the ending point.
	 */
	protected int measurementSetTypeId = 1;

	/**
	 * Any type other than 1 selects the end set.
	 */
	List<Measurements> measurements() {
		return measurementSetTypeId == 1 ? MainActivity.measurementsStartSet : MainActivity.measurementsEndSet;
	}

	/**
	 *
	 * @return Instance of Assessing Fragment
	 */
	public static AssessingFragment getInstance() {

		return new AssessingFragment();

	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		// The cast requires the host activity to be a MainActivity. Any other host throws
		// ClassCastException here.
		mActivity = (MainActivity) getActivity();

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();
		// Created once per fragment instance, before onActivityCreated passes it to the adapter.
		invalidatePositionSet = new HashSet<Integer>();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_assessing, container, false);
		ButterKnife.inject(this, v);
		return v;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		Spanned text = Html.fromHtml(getString(measurementSetTypeId == 1 ? R.string.assessing_your_starting_point_desc : R.string.assessing_your_ending_point_desc));
		flowTextView.setTextSize(Utils.getPixels(TypedValue.COMPLEX_UNIT_SP, 14.0F));
		flowTextView.setText(text);

		// The first measurement labels the pain bar and the last one labels the problem bar, so
		// the list must not be empty.
		tvPainDesc.setText(measurements().get(0).getMeasureDescription());
		tvFatigueDesc.setText(measurements().get(measurements().size() - 1).getMeasureDescription());

		// For example, a stored value of -1 gives progress 0 (unanswered), and 4 gives progress 5.
		// The listener is attached afterwards, so setting this first value does not fire it.
		sPain.setProgress((int) measurements().get(0).getMeasurementValue() + 1);
		sPain.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Releasing the bar at 0 marks position 0 invalid and shows its warning.
				if (seekBar.getProgress() < 1) {
					invalidatePositionSet.add(0);// 0 will be removed on validation success  
					painInvalidTV.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// Any move above 0 clears the mark that a release at 0 or getScore set.
				if (invalidatePositionSet.contains(0) && progress > 0) {
					invalidatePositionSet.remove(0);	// Remove invalidate position after validation success
					painInvalidTV.setVisibility(View.GONE);
				}
			}
		});

		sProblem.setProgress((int) measurements().get(measurements().size() - 1).getMeasurementValue() + 1);
		sProblem.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				if (seekBar.getProgress() < 1) {
					// 11 is the index the scoring loop checks for the last of the 12 measurements,
					// which is the position written from sProblem.
					invalidatePositionSet.add(11);// 11 will be removed on validation success
					problemInvalidTV.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (invalidatePositionSet.contains(11) && progress > 0) {
					invalidatePositionSet.remove(11);	// Remove invalidate position after validation success
					problemInvalidTV.setVisibility(View.GONE);
				}
			}
		});

		// The adapter gets the same set, so marks made by getScore appear in its rows after
		// notifyDataSetChanged.
		diaryAdapter = new DiaryQuestionAdapter(mContext, measurementSetTypeId, invalidatePositionSet);
		lvQuestionList.setAdapter(diaryAdapter);

		Utils.setListViewHeightBasedOnChildren(lvQuestionList);

	}

	/**
	 * Triggers on click event of Score button
	 */
	@OnClick(R.id.get_score)
	public void getScore() {

		// Cleared first so that every mark, including those from the seek bar listeners, is
		// rebuilt from the current values.
		invalidatePositionSet.clear();
		// progress - 1 undoes the +1 mapping, so progress 0 stores -1 and the check below flags
		// it.
		measurements().get(0).setMeasurementValue(sPain.getProgress() - 1);
		measurements().get(measurements().size() - 1).setMeasurementValue(sProblem.getProgress() - 1);

		// Collect the positions of the 12 diary questions that are not answered
		for (int i = 0; i < 12; i++) {
			if (measurements().get(i).getMeasurementValue() < 0) {
				invalidatePositionSet.add(i);
			}
		}

		if(invalidatePositionSet.size() != 0) {
			if (invalidatePositionSet.contains(0)) {
				painInvalidTV.setVisibility(View.VISIBLE);
			} else {
				painInvalidTV.setVisibility(View.GONE);
			}
			if (invalidatePositionSet.contains(11)) {
				problemInvalidTV.setVisibility(View.VISIBLE);
			} else {
				problemInvalidTV.setVisibility(View.GONE);
			}
			
			diaryAdapter.notifyDataSetChanged();
			Utils.showMessageAlert(mActivity, getResources().getString(R.string.validation_failed));
		} else {
			// Only reached when no position is invalid.
			mActivity.getScore(measurementSetTypeId);
		}
	}

	/**
	 * Triggers on click event of Cancel button
	 */
	@OnClick(R.id.btnCancelAssessing)
	public void cancelAssessing() {

		// Constants.FID is the global selector that loadFragment reads, so it is set to 0 after
		// the diary state is reset and before the call.
		mActivity.resetDiaryVariables();
		Constants.FID = 0;
		mActivity.loadFragment();

	}

	/**
	 * Triggers on click event of Email button
	 */
	@OnClick(R.id.btnEmailAssessing)
	public void emailAssessing() {

		// Sending is left entirely to the host activity.
		mActivity.sendEmail();

	}
}
