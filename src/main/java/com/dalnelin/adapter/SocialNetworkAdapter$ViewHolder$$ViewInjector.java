/*
 * Binds the icon and name views of a social network row to SocialNetworkAdapter.ViewHolder by
 * resource id, and clears them.
 */
package com.dalnelin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelin.R;

public class SocialNetworkAdapter$ViewHolder$$ViewInjector {
  /**
   * Both views are required: a missing id makes findRequiredView fail, and its message names the
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final SocialNetworkAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.social_network_icon, "field 'icon'");
    target.icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.social_network_name, "field 'name'");
    target.name = (TextView) view;
  }

  /**
   * Nulls both fields so the holder drops its row views.
   */
  public static void reset(SocialNetworkAdapter.ViewHolder target) {
    target.icon = null;
    target.name = null;
  }
}
