/*
 * Binds the five views of a diary row to the fields of DiaryListAdapter.ViewHolder by resource id,
 * and clears them again.
 */
package com.dalnelin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelin.R;

public class DiaryListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required: if an id is missing from source, findRequiredView fails, and the
   * quoted field name identifies which binding broke.
   */
  public static void inject(ButterKnife.Finder finder, final DiaryListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diary_current_icon, "field 'diary_current_icon'");
    target.diary_current_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.diary_desc, "field 'diary_desc'");
    target.diary_desc = (TextView) view;
    view = finder.findRequiredView(source, R.id.diary_date, "field 'diary_date'");
    target.diary_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.trash, "field 'trash'");
    target.trash = (TextView) view;
    view = finder.findRequiredView(source, R.id.diary_reward, "field 'diary_reward'");
    target.diary_reward = (RatingBar) view;
  }

  /**
   * Sets every bound field back to null so the holder no longer references the row's views.
   */
  public static void reset(DiaryListAdapter.ViewHolder target) {
    target.diary_current_icon = null;
    target.diary_desc = null;
    target.diary_date = null;
    target.trash = null;
    target.diary_reward = null;
  }
}
