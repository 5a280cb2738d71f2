/*
 * Binds the views of the assessing layout to AssessingFragment's fields and wires three buttons to
 * its methods. inject must run on the inflated layout before any of those fields is used; the
 * fragment does this in onCreateView. reset nulls the eight view fields so the fragment stops
 * holding its old views. It does not remove the click listeners set here.
 */
package com.dalnelin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelin.R;

public class AssessingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnelin.fragment.AssessingFragment target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted field or method description
    // when the id is not in the source layout. Each found view is then cast to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.seekbar_pain, "field 'sPain'");
    target.sPain = (android.widget.SeekBar) view;
    view = finder.findRequiredView(source, R.id.seekbar_problem, "field 'sProblem'");
    target.sProblem = (android.widget.SeekBar) view;
    view = finder.findRequiredView(source, R.id.pain_desc, "field 'tvPainDesc'");
    target.tvPainDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.fatigue_desc, "field 'tvFatigueDesc'");
    target.tvFatigueDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.painInvalidTV, "field 'painInvalidTV'");
    target.painInvalidTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.problemInvalidTV, "field 'problemInvalidTV'");
    target.problemInvalidTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.question_list, "field 'lvQuestionList'");
    target.lvQuestionList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.ftv, "field 'flowTextView'");
    target.flowTextView = (uk.co.deanwild.flowtextview.FlowTextView) view;
    // The three click bindings ignore the clicked view and call the target's method. target is
    // final so the anonymous listeners can capture it.
    view = finder.findRequiredView(source, R.id.get_score, "method 'getScore'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.getScore();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancelAssessing, "method 'cancelAssessing'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cancelAssessing();
        }
      });
    view = finder.findRequiredView(source, R.id.btnEmailAssessing, "method 'emailAssessing'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.emailAssessing();
        }
      });
  }

  /**
   * Clears only the view fields. The button listeners stay attached to their views.
   */
  public static void reset(com.dalnelin.fragment.AssessingFragment target) {
    target.sPain = null;
    target.sProblem = null;
    target.tvPainDesc = null;
    target.tvFatigueDesc = null;
    target.painInvalidTV = null;
    target.problemInvalidTV = null;
    target.lvQuestionList = null;
    target.flowTextView = null;
  }
}
