package com.dalnelin.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelin.R;
import com.dalnelin.utils.Utils;

/**
 * BaseActivity consist of common functionality
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	private Context mContext;
	private TextView subtitleTV;
	private ImageView headerBar;
	private View upButton;	
	private ActionBar mActionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The action bar's custom view is set up after this, so it is independent of the activity
		// layout.
		setContentView(R.layout.activity_base);

		// The application context outlives this activity and is only used for the tablet check in
		// setSubtitle.
		mContext = getApplicationContext();

		// used custom view of action bar
		mActionBar = getActionBar();
		assert mActionBar != null;
		// The custom view must be set before the findViewById lookups below, which read ids from
		// it.
		mActionBar.setCustomView(R.layout.actionbar_custom);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setDisplayUseLogoEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(false);
		headerBar = (ImageView) mActionBar.getCustomView().findViewById(R.id.wwe_header_bar);
		subtitleTV = (TextView) mActionBar.getCustomView().findViewById(R.id.app_subtitle);

		// set up(back) nav action button listener
		upButton = mActionBar.getCustomView().findViewById(R.id.action_up);
		// onClick routes the action_up id to onBackPressed.
		upButton.setOnClickListener(this);

	}

	/**
	 * Shows/hides up(back) nav button in action bar
	 * @param show
	 */
	public void setBack(boolean show) {

		upButton.setVisibility(show ? View.VISIBLE : View.GONE);

	}

	/**
	 * handles on click events for action bar non menu buttons
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.action_up:
			onBackPressed();
			break;					
		}		
	}

	/**
	 * 
	 * @param subtitle is set below logo
	 */
	public void setSubtitle(String subtitle) {

		// Tablets get the head logo and other devices the sub logo; the subtitle is then shown
		// with the given text.
		headerBar.setImageResource(Utils.isTablet(mContext) ? R.drawable.wwe_logo_app_head : R.drawable.wwe_logo_app_sub);
		subtitleTV.setVisibility(View.VISIBLE);
		subtitleTV.setText(subtitle);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
