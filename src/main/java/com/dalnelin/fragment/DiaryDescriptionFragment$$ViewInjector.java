/*
 * Binds DiaryDescriptionFragment's title field, distance-unit widgets and create button from an
 * inflated layout, and reset nulls those fields again. findRequiredView throws when an id is
 * missing, and each cast needs the matching widget class.
 */
package com.dalnelin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalnelin.R;

public class DiaryDescriptionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnelin.fragment.DiaryDescriptionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diary_description, "field 'diaryTitle'");
    target.diaryTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.llDistancePreference, "field 'llDistancePreference'");
    // Stored as a plain View, so any widget type works for this id.
    target.llDistancePreference = view;
    view = finder.findRequiredView(source, R.id.rgDistancePreference, "field 'distancePreference'");
    target.distancePreference = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rbProfileMiles, "field 'rbProfileMiles'");
    target.rbProfileMiles = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rbProfileKm, "field 'rbProfileKm'");
    target.rbProfileKm = (RadioButton) view;
    // The create button is not kept as a field; its click only forwards to createDiary, which
    // starts validation.
    view = finder.findRequiredView(source, R.id.create_button, "method 'createDiary'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.createDiary();
        }
      });
  }

  /**
   * Leaves the click listener on the button; only the fields are cleared.
   */
  public static void reset(com.dalnelin.fragment.DiaryDescriptionFragment target) {
    target.diaryTitle = null;
    target.llDistancePreference = null;
    target.distancePreference = null;
    target.rbProfileMiles = null;
    target.rbProfileKm = null;
  }
}
