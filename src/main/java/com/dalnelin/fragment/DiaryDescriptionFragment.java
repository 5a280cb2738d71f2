/*
 * Validates the diary name with Saripaar on the create click and reports the outcome through the
 * listener methods below. The validator is built in onAttach, so it exists before the create
 * button can trigger it. onCreateView decides whether the unit choice is needed and tags both
 * radio buttons with ids from the settings' distance preferences. onValidationSucceeded later
 * reads the tag of the chosen button.
 */
package com.dalnelin.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.SpinnerItem;
import com.dalnelin.utils.Utils;

/**
 * Collects the diary name, plus a distance unit when the user's profile has none. It then hands
 * both to MainActivity.createDiary.
 */
public class DiaryDescriptionFragment extends Fragment implements Validator.ValidationListener {
    @InjectView(R.id.diary_description)
    @Required(message = "Diary Name is required", order = 1)
    EditText diaryTitle;
    @InjectView(R.id.llDistancePreference) View llDistancePreference;
    @InjectView(R.id.rgDistancePreference) RadioGroup distancePreference;
    @InjectView(R.id.rbProfileMiles) RadioButton rbProfileMiles;
    @InjectView(R.id.rbProfileKm) RadioButton rbProfileKm;

    private MainActivity mActivity;
    private Context mContext;
    private Validator validator;
    private BaseApplication app;
    /**
     * Set in onCreateView when the user has no saved unit; while false, the id passed to
     * createDiary stays 0.
     */
    private boolean distancePreferenceRequired = false;


    public static DiaryDescriptionFragment getInstance() {
        return new DiaryDescriptionFragment();
    }

    @OnClick(R.id.create_button)
    void createDiary() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        int distancePreferenceId = 0;
        if(distancePreferenceRequired){
            // Reads the settings id stored as the checked button's tag, using the miles tag
            // whenever km is unchecked, even if neither button is checked. For example, km tagged
            // 2 and checked gives 2. The tag must have been set in onCreateView, since a null tag
            // fails on toString.
            distancePreferenceId = Integer.parseInt((rbProfileKm.isChecked()?rbProfileKm.getTag():rbProfileMiles.getTag()).toString());
        }
        // diaryTitle is passed as the widget itself, not as its text.
        mActivity.createDiary(diaryTitle, distancePreferenceId);
    }


    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        if (failedView instanceof EditText) {
            failedView.requestFocus();
            // Uses the application context captured in onAttach to reach the input method service.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(failedView, 0);
            }
        }

        Utils.showMessageAlert(mActivity, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (MainActivity) getActivity();
        mContext = getActivity().getApplicationContext();
        app = BaseApplication.getInstance();
        validator = new Validator(this);
        validator.setValidationListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach, so mActivity is already set.
        mActivity.setSubtitle(getResources().getString(R.string.new_diary));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_diary_desription, container, false);
        ButterKnife.inject(this, v);
        // A unit is required when the user's preference id is 0 or its name is empty.
        if(app.getLoggedInUser().getDistancePreferenceId() == 0 || TextUtils.isEmpty(app.getLoggedInUser().getDistanceName())){
            distancePreferenceRequired = true;
            llDistancePreference.setVisibility(View.VISIBLE);
            // Items whose text starts with K tag the km button, and every other item tags the
            // miles button; with several items of one kind, the last one's id wins. The button
            // matching the user's current id is pre-checked.
            for (SpinnerItem spinnerItem: app.getSettings().getDistancePreferences()){
                if(spinnerItem.toString().startsWith("K")){
                    rbProfileKm.setTag(spinnerItem.getId());
                    if(spinnerItem.getId() == app.getLoggedInUser().getDistancePreferenceId()){
                        distancePreference.check(rbProfileKm.getId());
                    }
                }else {
                    rbProfileMiles.setTag(spinnerItem.getId());
                    if(spinnerItem.getId() == app.getLoggedInUser().getDistancePreferenceId()){
                        distancePreference.check(rbProfileMiles.getId());
                    }
                }

            }
        }
        return v;
    }
}
