/*
 * Shows and edits the contract held in MainActivity.contract, then saves it through the activity.
 * onCreateView inflates and binds the widgets, and onActivityCreated fills them from the shared
 * contract and wires the start date to recompute the end date. The Save button runs the Saripaar
 * validator. On success onValidationSucceeded copies every field back into MainActivity.contract
 * and calls createContract; on failure the failed rule's message is shown. Dates are read and
 * written as month/day/year text split on slashes.
 */
package com.dalnelin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.utils.KeyboardUtils;
import com.dalnelin.utils.Utils;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

import uk.co.deanwild.flowtextview.FlowTextView;

public class ContractFragment extends Fragment implements Validator.ValidationListener {

	@InjectView(R.id.ftv) FlowTextView flowTextView;
	/**
	 * The order values set the sequence in which the validator checks these required fields.
	 */
	@Required(message = "From Date is required", order = 2)
	@InjectView(R.id.contract_start_date) TextView tvContractStartDate;
	@Required(message = "To Date is required.", order = 3)
	@InjectView(R.id.contract_end_date) TextView tvContractEndDate;
	@Required(message = "Days Per Week is required", order = 4)
	@InjectView(R.id.days_per_week) TextView tvDaysPerWeek;
    private ArrayAdapter<Integer> dayPerAdapter;
    @InjectView(R.id.time_of_day) EditText etTimeOfDay;
    @Required(message = "Distance or Time selection is required", order = 5)
    @InjectView(R.id.time_distance_value) EditText etTimeDistanceValue;
    @InjectView(R.id.number_of_sessions) EditText etNumberOfSessions;
    @InjectView(R.id.reward_middle) EditText etRewardMiddle;
    @InjectView(R.id.reward_end) EditText etRewardEnd;
    @InjectView(R.id.time_distance_units) RadioGroup rgTimeDistanceUnits;
    @InjectView(R.id.rbMiles) RadioButton rbMiles;
    @InjectView(R.id.rbMinutes) RadioButton rbMinutes;
    @InjectView(R.id.llContractSuggestions) LinearLayout llContractSuggestions;

    private Validator validator;
	private BaseApplication app;
	private MainActivity mActivity;
	@InjectView(R.id.howMany) TextView tvHowMany;
	/**
	 * Holds the start date loaded with the contract, or the diary minimum when the contract had
	 * none. The custom rule accepts this exact date even when it is earlier than the minimum.
	 */
	private String contractStartDate;

	public ContractFragment(){}
	
	public static ContractFragment getInstance(){
		return new ContractFragment();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, so it exists before onSave can call validate.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Checks the start date against MainActivity.contractMinDate. It ignores its textView
        // argument and always reads tvContractStartDate. Both dates must be three slash-separated
        // integers in month/day/year order, or parseInt or the array index throws.
        Rule<TextView> contractRule = new Rule<TextView>("From Date should not be less than Diary Started Date") {

            @Override
            public boolean isValid(TextView textView) {
                // With no minimum date, any start date passes.
                if (MainActivity.contractMinDate == null)
                    return true;
                String[] contractStartDays = tvContractStartDate.getText().toString().split("/");
                String[] contractMinDays = MainActivity.contractMinDate.split("/");
                DateTime contractStartDT = new DateTime (Integer.parseInt(contractStartDays[2]),
                        Integer.parseInt(contractStartDays[0]),
                        Integer.parseInt(contractStartDays[1]),0, 0, 0, 0 );
                DateTime contractMinDT = new DateTime (Integer.parseInt(contractMinDays[2]),
                        Integer.parseInt(contractMinDays[0]),
                        Integer.parseInt(contractMinDays[1]),0, 0, 0, 0 );
                // Valid when the minimum is on or before the start. A start before the minimum
                // still passes if it equals the loaded contractStartDate, so a contract saved with
                // that date can be saved again unchanged.
                boolean isValid = contractMinDT.lteq(contractStartDT);
                if(!TextUtils.isEmpty(contractStartDate)){
                    String[] contractStartDates = contractStartDate.split("/");
                    DateTime contractStartDTS = new DateTime (Integer.parseInt(contractStartDates[2]),
                            Integer.parseInt(contractStartDates[0]),
                            Integer.parseInt(contractStartDates[1]),0, 0, 0, 0 );
                    if(!isValid){
                        isValid = contractStartDTS.equals(contractStartDT);
                    }
                }
                return isValid;
            }
        };

        validator.put(contractRule);

    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		app = BaseApplication.getInstance();
		// The cast requires the host activity to be a MainActivity; otherwise ClassCastException
		// is thrown here.
		mActivity = (MainActivity) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Spanned html = Html.fromHtml(getString(R.string.contract_desc));
        flowTextView.setTextSize(Utils.getPixels(TypedValue.COMPLEX_UNIT_SP,14.0F));
		flowTextView.setText(html);
        contractStartDate = MainActivity.contract.getContractStartDate();
        String contractEndDate = MainActivity.contract.getContractEndDate();
        // Falls back to the diary minimum, so a new contract starts at the earliest date the rule
        // allows.
        if(TextUtils.isEmpty(contractStartDate)) {
            contractStartDate = MainActivity.contractMinDate;
        }
        tvContractStartDate.setText(contractStartDate);
        // The watcher is added only after the initial setText, so loading the screen does not
        // overwrite a saved end date. From here on, every start-date change recomputes the end
        // date.
        tvContractStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setContractEndDate();
            }
        });
        // A saved end date is kept as is; otherwise it is derived from the start date.
        if(TextUtils.isEmpty(contractEndDate)) {
            setContractEndDate();
        }else{
            tvContractEndDate.setText(contractEndDate);
        }
        etRewardMiddle.setText(MainActivity.contract.getRewardMiddle());
        etRewardEnd.setText(MainActivity.contract.getRewardEnd());
        etTimeDistanceValue.setText(MainActivity.contract.getTimeDistanceValue());
        etTimeOfDay.setText(MainActivity.contract.getTimeOfDay());
        tvDaysPerWeek.setText(MainActivity.contract.getDaysPerWeek());
        etNumberOfSessions.setText(MainActivity.contract.getNumberOfSessions());
        // Units are stored as 1 for minutes and 2 for miles; any other value leaves both buttons
        // unchecked. setChecked fires the injected listeners, which refresh the How many label.
        if(MainActivity.contract.getTimeDistanceUnits() == 1) {
            rbMinutes.setChecked(true);
        }else if(MainActivity.contract.getTimeDistanceUnits() == 2) {
            rbMiles.setChecked(true);
        }
	}

    /**
     * Sets the end date to the start date plus the contract length in weeks times seven days,
     * written as month/day/year without zero padding. For example, a 4-week length adds 28 days.
     * It does nothing when the start text is empty.
     */
    private void setContractEndDate() {
        if(!TextUtils.isEmpty(tvContractStartDate.getText())){
            String[] days = tvContractStartDate.getText().toString().split("/");
            DateTime dt = new DateTime (Integer.parseInt(days[2]),
                    Integer.parseInt(days[0]),
                    Integer.parseInt(days[1]),0, 0, 0, 0 );
            dt = dt.plusDays(app.getSettings().getContractLengthWeeks() * 7);
            tvContractEndDate.setText(new StringBuilder().append(dt.getMonth()).append("/").append(dt.getDay()).append("/").append(dt.getYear()));
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_contract, container, false);
		ButterKnife.inject(this, v);
		// Runs with the layout's default check states, before onActivityCreated restores the saved
		// units.
		setHowMany();
		return v;
	}

	/**
	 * Sets tvHowMany to "How many " plus the trimmed, lowercased text of the checked unit button.
	 * With neither button checked, the label keeps its current text.
	 */
	private void setHowMany() {
		if(rbMiles.isChecked()){
			tvHowMany.setText("How many " + rbMiles.getText().toString().trim().toLowerCase());
		}
		if(rbMinutes.isChecked()){
			tvHowMany.setText("How many " + rbMinutes.getText().toString().trim().toLowerCase());
		}
	}

	@Override
	public void onValidationSucceeded() {
		// All values are stored trimmed, and the full name comes from the logged-in user rather
		// than from a widget.
		MainActivity.contract.setFullName(app.getLoggedInUser().getFullName().trim());
		MainActivity.contract.setContractStartDate(com.dalnelin.utils.TextUtils.getTrimmedString(tvContractStartDate));
		MainActivity.contract.setContractEndDate(com.dalnelin.utils.TextUtils.getTrimmedString(tvContractEndDate));
		MainActivity.contract.setDaysPerWeek(com.dalnelin.utils.TextUtils.getTrimmedString(tvDaysPerWeek));
		// Any checked id other than rbMinutes, including no selection, is stored as 2.
		MainActivity.contract.setTimeDistanceUnits(rgTimeDistanceUnits.getCheckedRadioButtonId() == R.id.rbMinutes ? 1 : 2);
		MainActivity.contract.setTimeDistanceValue(com.dalnelin.utils.TextUtils.getTrimmedString(etTimeDistanceValue));
		MainActivity.contract.setNumberOfSessions(com.dalnelin.utils.TextUtils.getTrimmedString(etNumberOfSessions));
		MainActivity.contract.setTimeOfDay(com.dalnelin.utils.TextUtils.getTrimmedString(etTimeOfDay));
		MainActivity.contract.setRewardMiddle(com.dalnelin.utils.TextUtils.getTrimmedString(etRewardMiddle));
		MainActivity.contract.setRewardEnd(com.dalnelin.utils.TextUtils.getTrimmedString(etRewardEnd));
		mActivity.createContract();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();

		// Only EditText fields get focus and the soft keyboard; the date and days TextViews get
		// just the alert.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
			    imm.showSoftInput(failedView, 0);
			}
		}

		Utils.showMessageAlert(mActivity, message);
	}

	@OnCheckedChanged({ R.id.rbMinutes})
	public void changeHowManyMinutes(){
		setHowMany();
	}
 
	@OnCheckedChanged({ R.id.rbMiles})	
	public void changeHowManyMiles(){
		setHowMany();
	}
 
	@OnClick(R.id.days_per_week)
	void showDaysPerWeek(View v){ 
		showListDialog(v, R.string.select_days, R.array.days_per_week);
	}

    /**
     * Lists the strings of arrayResourceId in a dialog, and picking one sets view's text, so view
     * must be a TextView. Close only dismisses the dialog.
     */
    private void showListDialog(final View view, int titleResourceId, int arrayResourceId) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);
		builderSingle.setTitle(titleResourceId);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.select_dialog_item, Arrays.asList(getResources().getStringArray(arrayResourceId)));

        builderSingle.setNegativeButton("Close",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((TextView) view).setText(arrayAdapter.getItem(which));
                    }
                });
        builderSingle.show();
    }

	@OnClick(R.id.btnCancel)
	public void cancelContract(){
		mActivity.resetDiaryVariables();
		// FID is cleared after the diary state is reset and before loadFragment runs, so that call
		// sees 0.
		Constants.FID = 0;
		mActivity.loadFragment();
	}

	@OnClick(R.id.btnEmailContract)
	public void emailContract(){
		mActivity.sendEmail();
	}

    @OnClick(R.id.btnSave)
    void onSave(View view){
        // Hides the keyboard using etRewardEnd as the anchor view, then validation reports to
        // onValidationSucceeded or onValidationFailed.
        KeyboardUtils.hideKeyboard(mActivity, etRewardEnd);
		validator.validate();
    }

}
