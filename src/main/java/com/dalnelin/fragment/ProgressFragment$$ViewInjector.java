/*
 * Binds the views of a ProgressFragment layout to the fragment's fields and routes their clicks to
 * its handlers. inject looks up each id in source through the ButterKnife finder, casts the view
 * to the field's type and stores it on target. For the two week arrows and the four action buttons
 * it also installs a click listener that calls back into the fragment. reset nulls the stored
 * references again, so it pairs with an earlier inject on the same target.
 */
package com.dalnelin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelin.R;

import uk.co.deanwild.flowtextview.FlowTextView;

public class ProgressFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so the
   * layout must contain every id listed here. Each cast must also match the widget type declared
   * in that layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final ProgressFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diary_week_list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.diary_description, "field 'diaryDescription'");
    target.diaryDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvMilesOrMinutes, "field 'tvMilesOrMinutes'");
    target.tvMilesOrMinutes = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
    target.startDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.weekly_goal, "field 'weeklyGoal'");
    target.weeklyGoal = (TextView) view;
    view = finder.findRequiredView(source, R.id.diary_week_title, "field 'weeklyTitle'");
    target.weeklyTitle = (TextView) view;
    // The previous-week arrow is both stored in a field and made clickable. The listener captures
    // target, which is why target is final, and passes the clicked view on to the handler.
    view = finder.findRequiredView(source, R.id.previous_week, "field 'previousWeek' and method 'previousWeek'");
    target.previousWeek = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.previousWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_week, "field 'nextWeek' and method 'nextWeek'");
    target.nextWeek = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.nextWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weekTotalTV, "field 'weekTotalTV'");
    target.weekTotalTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.percentageWeeklyGoal, "field 'percentageWeeklyGoal'");
    // The weekly percentage bar is a SeekBar and is cast as one; the fragment makes it read-only
    // by consuming its touches.
    target.percentageWeeklyGoal = (SeekBar) view;
    view = finder.findRequiredView(source, R.id.startingPointTV, "field 'startingPointTV'");
    target.startingPointTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.painTV, "field 'painTV'");
    target.painTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.fatigueTV, "field 'fatigueTV'");
    target.fatigueTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.physicalLimitationTV, "field 'physicalLimitationTV'");
    target.physicalLimitationTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.whatsHelpingET, "field 'whatsHelpingET'");
    target.whatsHelpingET = (EditText) view;
    view = finder.findRequiredView(source, R.id.whatsChallengeET, "field 'whatsChallengeET'");
    target.whatsChallengeET = (EditText) view;
    view = finder.findRequiredView(source, R.id.whatInfoET, "field 'whatInfoET'");
    target.whatInfoET = (EditText) view;
    view = finder.findRequiredView(source, R.id.didRewardET, "field 'didRewardET'");
    target.didRewardET = (EditText) view;
    view = finder.findRequiredView(source, R.id.weekLinkContainer, "field 'weekContainer'");
    target.weekContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scoreRL, "field 'scoreRL'");
    target.scoreRL = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.didRewardLL, "field 'didRewardLL'");
    target.didRewardLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llBelowLV, "field 'llBelowLV'");
    target.llBelowLV = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    // The FlowTextView comes from the flowtextview library, so the layout must declare that custom
    // view under the ftv id for this cast to succeed.
    view = finder.findRequiredView(source, R.id.ftv, "field 'flowTextView'");
    target.flowTextView = (FlowTextView) view;
    // The save, save-and-next, cancel and email buttons are looked up only to attach listeners and
    // are not kept on the fragment, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.saveProgress, "method 'save'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.save(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.saveNextProgress, "method 'saveNext'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.saveNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancelProgress, "method 'cancelProgress'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // cancelProgress and emailProgress take no argument, so the clicked view is dropped
          // here.
          target.cancelProgress();
        }
      });
    view = finder.findRequiredView(source, R.id.emailProgress, "method 'emailProgress'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.emailProgress();
        }
      });
  }

  /**
   * Clears only the field references; the click listeners installed by inject remain on the views
   * themselves.
   */
  public static void reset(ProgressFragment target) {
    target.listView = null;
    target.diaryDescription = null;
    target.tvMilesOrMinutes = null;
    target.startDate = null;
    target.weeklyGoal = null;
    target.weeklyTitle = null;
    target.previousWeek = null;
    target.nextWeek = null;
    target.weekTotalTV = null;
    target.percentageWeeklyGoal = null;
    target.startingPointTV = null;
    target.painTV = null;
    target.fatigueTV = null;
    target.physicalLimitationTV = null;
    target.whatsHelpingET = null;
    target.whatsChallengeET = null;
    target.whatInfoET = null;
    target.didRewardET = null;
    target.weekContainer = null;
    target.scoreRL = null;
    target.didRewardLL = null;
    target.llBelowLV = null;
    target.scrollView = null;
    target.flowTextView = null;
  }
}
