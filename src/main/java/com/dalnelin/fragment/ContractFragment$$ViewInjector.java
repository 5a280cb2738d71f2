/*
 * Binds ContractFragment's widgets and click handlers from an inflated layout, and clears them
 * again. inject looks up each view by id in source through the Finder, casts it to the field's
 * widget type and stores it on the target. For handler ids it attaches a listener that forwards to
 * a method on the same target. reset nulls only the widget fields; the listeners stay on the
 * views. inject has to run before the fragment reads any of these fields, which ContractFragment
 * arranges through ButterKnife.inject in onCreateView.
 */
package com.dalnelin.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelin.R;

import uk.co.deanwild.flowtextview.FlowTextView;

public class ContractFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnelin.fragment.ContractFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error. Each cast below throws ClassCastException if the layout uses
    // a different widget class for that id.
    view = finder.findRequiredView(source, R.id.contract_start_date, "field 'tvContractStartDate'");
    target.tvContractStartDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.contract_end_date, "field 'tvContractEndDate'");
    target.tvContractEndDate = (TextView) view;
    // This id is both a field and a click target, so one lookup feeds both the assignment and the
    // listener.
    view = finder.findRequiredView(source, R.id.days_per_week, "field 'tvDaysPerWeek' and method 'showDaysPerWeek'");
    target.tvDaysPerWeek = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passes the clicked view on, and showDaysPerWeek uses it as the TextView that receives
          // the chosen list item.
          target.showDaysPerWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.time_distance_units, "field 'rgTimeDistanceUnits'");
    target.rgTimeDistanceUnits = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.time_distance_value, "field 'etTimeDistanceValue'");
    target.etTimeDistanceValue = (EditText) view;
    view = finder.findRequiredView(source, R.id.number_of_sessions, "field 'etNumberOfSessions'");
    target.etNumberOfSessions = (EditText) view;
    view = finder.findRequiredView(source, R.id.time_of_day, "field 'etTimeOfDay'");
    target.etTimeOfDay = (EditText) view;
    view = finder.findRequiredView(source, R.id.reward_middle, "field 'etRewardMiddle'");
    target.etRewardMiddle = (EditText) view;
    view = finder.findRequiredView(source, R.id.reward_end, "field 'etRewardEnd'");
    target.etRewardEnd = (EditText) view;
    view = finder.findRequiredView(source, R.id.rbMiles, "field 'rbMiles' and method 'changeHowManyMiles'");
    // The checked-state flag p1 is ignored, so changeHowManyMiles runs on both check and uncheck.
    // Within one radio group, a switch between miles and minutes fires both listeners.
    target.rbMiles = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.changeHowManyMiles();
        }
      });
    view = finder.findRequiredView(source, R.id.rbMinutes, "field 'rbMinutes' and method 'changeHowManyMinutes'");
    target.rbMinutes = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.changeHowManyMinutes();
        }
      });
    view = finder.findRequiredView(source, R.id.llContractSuggestions, "field 'llContractSuggestions'");
    target.llContractSuggestions = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.howMany, "field 'tvHowMany'");
    target.tvHowMany = (TextView) view;
    view = finder.findRequiredView(source, R.id.ftv, "field 'flowTextView'");
    target.flowTextView = (FlowTextView) view;
    // The three buttons below are looked up only to attach click handlers and are not kept on the
    // target, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancelContract'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.cancelContract();
        }
      });
    view = finder.findRequiredView(source, R.id.btnEmailContract, "method 'emailContract'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.emailContract();
        }
      });
    view = finder.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSave(p0);
        }
      });
  }

  /**
   * Sets every injected field back to null so the fragment holds no views after its layout is
   * gone; reading these fields gives null until inject runs again.
   */
  public static void reset(com.dalnelin.fragment.ContractFragment target) {
    target.tvContractStartDate = null;
    target.tvContractEndDate = null;
    target.tvDaysPerWeek = null;
    target.rgTimeDistanceUnits = null;
    target.etTimeDistanceValue = null;
    target.etNumberOfSessions = null;
    target.etTimeOfDay = null;
    target.etRewardMiddle = null;
    target.etRewardEnd = null;
    target.rbMiles = null;
    target.rbMinutes = null;
    target.llContractSuggestions = null;
    target.tvHowMany = null;
    target.flowTextView = null;
  }
}
