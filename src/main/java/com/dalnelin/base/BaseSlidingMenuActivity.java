/*
 * Hosts the app's screens inside a sliding menu and gives them a custom action bar with home and
 * option buttons, a logo and a subtitle. onCreate must run before setHome, setSubtitle,
 * clearActionBar or refreshFitbitEnableViews, because those use the views and the menu fragment it
 * stores. loadFragment reads the global Constants.FID and puts the chosen fragment into
 * content_frame. It shows the diary header only for FIDs 21 to 25, then resets the action bar. The
 * menu fragment lives in menu_frame and is reached through mFrag.
 */
package com.dalnelin.base;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.fragment.AssessingFragment;
import com.dalnelin.fragment.AssessingGetScoreFragment;
import com.dalnelin.fragment.BuyWweFragment;
import com.dalnelin.fragment.ChangePasswordFragment;
import com.dalnelin.fragment.CompareGetScoreFragment;
import com.dalnelin.fragment.CongratulationFragment;
import com.dalnelin.fragment.ContactUsFragment;
import com.dalnelin.fragment.ContractFragment;
import com.dalnelin.fragment.DiaryDescriptionFragment;
import com.dalnelin.fragment.FitBitFragment;
import com.dalnelin.fragment.HomeFragment;
import com.dalnelin.fragment.ManageYourDiaryFragment;
import com.dalnelin.fragment.ProfileFragment;
import com.dalnelin.fragment.ProgressFragment;
import com.dalnelin.fragment.ResultsFragment;
import com.dalnelin.fragment.SettingsFragment;
import com.dalnelin.fragment.SlidingMenuFragment;
import com.dalnelin.fragment.SocialNetworkFragment;
import com.dalnelin.utils.Utils;

/**
 * Base activity with sliding menu and custom action bar
 *
 */
public class BaseSlidingMenuActivity extends SlidingFragmentActivity implements View.OnClickListener {

	/**
	 * The view fields belong to each instance and point at that activity's own action bar.
	 */
	private static Context mContext;
	private TextView subtitleTV;
	private ImageView headerBar;
	private View homeButton;	
	private View optionButton;
	private ActionBar mActionBar;
	protected SlidingMenuFragment mFrag;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 * INFO: initializes the sliding menu
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Activity is enabled to be top of the action bar
		setSlidingActionBarEnabled(true);	
		setBehindContentView(R.layout.menu_frame);

		// On a fresh start a new menu fragment is committed. After re-creation the fragment
		// manager has already restored the old one, so it is looked up instead, and no second copy
		// is added.
		if (savedInstanceState == null) {			
			FragmentTransaction t = this.getFragmentManager().beginTransaction();
			mFrag = new SlidingMenuFragment();
			t.replace(R.id.menu_frame, mFrag);	
			t.commit();
		} else {
			mFrag = (SlidingMenuFragment)this.getFragmentManager().findFragmentById(R.id.menu_frame);
		}

		//Sliding menu customize	
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		// With a scale of 0.25, the menu behind moves at a quarter of the distance the content
		// slides.
		sm.setBehindScrollScale(0.25f);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		// In margin mode the menu can be dragged open only from the screen edge, so touches
		// elsewhere still reach the content views.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

		// Open sliding menu event
		getSlidingMenu().setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
			@Override
			public void onOpened() {
				// Hides the soft keyboard when the menu opens, using the focused view's window
				// token. If nothing has focus, the keyboard is left alone.
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				View focusedView = BaseSlidingMenuActivity.this.getCurrentFocus();
				if (focusedView != null) {
					inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
				}
			}
		});
		
		mContext = getApplicationContext();

		// Used custom view in action bar
		mActionBar = getActionBar();
		// The assert only runs when assertions are enabled. Otherwise a missing action bar fails
		// at the next line with a NullPointerException.
		assert mActionBar != null;
		mActionBar.setCustomView(R.layout.actionbar_custom);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setDisplayUseLogoEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(false);
		// The logo and subtitle views are found in the inflated custom action bar view, not in the
		// activity's content layout.
		headerBar = (ImageView) mActionBar.getCustomView().findViewById(R.id.wwe_header_bar);
		subtitleTV = (TextView) mActionBar.getCustomView().findViewById(R.id.app_subtitle);

		// Set home action button listener
		homeButton = mActionBar.getCustomView().findViewById(R.id.action_home);
		// Both buttons report to onClick below, but only action_home is acted on there.
		homeButton.setOnClickListener(this);

		// Set option action button listener
		optionButton = mActionBar.getCustomView().findViewById(R.id.action_option);
		optionButton.setOnClickListener(this);

	}

	/**
	 * Shows/Hides the home(sliding menu) action button
	 *
	 * @param show
	 */
	public void setHome(boolean show) {

		homeButton.setVisibility(show ? View.VISIBLE : View.GONE);

	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 * responsible to toggle(open/hide) the sliding menu
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		// Only the home button toggles the menu. Any other id, including action_option, falls
		// through and does nothing.
		case R.id.action_home:
			toggle();
			break;
		}		
	}
	
	public void clearActionBar() {
		
		// Puts back the tablet or phone logo, empties the subtitle and hides the option button.
		// loadFragment calls this so that each new screen starts from a blank bar.
		headerBar.setImageResource(Utils.isTablet(mContext) ? R.drawable.wwe_logo_app_head_tablet : R.drawable.wwe_logo_app_head);
		subtitleTV.setText("");
		showNewDiaryButton(false);

	}

	/**
	 * 
	 * @param subtitle is set below logo in action bar
	 */
	public void setSubtitle(String subtitle) {

		// Uses the same logo choice as clearActionBar but leaves the option button's visibility as
		// it is.
		headerBar.setImageResource(Utils.isTablet(mContext) ? R.drawable.wwe_logo_app_head_tablet : R.drawable.wwe_logo_app_head);
		subtitleTV.setText(subtitle);

	}

	/**
	 * This method responsible to load fragment
	 */
	public void loadFragment() {

		// The transaction is begun before the switch. A case that returns leaves it uncommitted,
		// so the current screen stays.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment fragment = null;
		switch (Constants.FID) {
		case 0:
			fragment = HomeFragment.getInstance();
			break;
		case 1:
			fragment = ManageYourDiaryFragment.getInstance();
			break;
		case 2:
			fragment = BuyWweFragment.getInstance();
			break;
		case 3:
			fragment = ProfileFragment.getInstance();
			break;
		case 4:
			fragment = SocialNetworkFragment.getInstance();
			break;
		case 5:
			fragment = ContactUsFragment.getInstance();
			break;
		case 6:
			fragment = SettingsFragment.getInstance();
			break;
		case 7:
			// Privacy policy is opened in the browser
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseApplication.getInstance().getSettings().getUrlPrivacyPolicy()));
			startActivity(browserIntent);
			return;

		case 10:
			fragment = ChangePasswordFragment.getInstance();
			break;

		case 20:
			fragment = DiaryDescriptionFragment.getInstance();
			break;

		case 21:
			fragment = AssessingFragment.getInstance();
			break;

		case 22:
			fragment = AssessingGetScoreFragment.getInstance();
			break;

		case 23:
			fragment = ContractFragment.getInstance();
			break;

		case 24:
			fragment = ProgressFragment.getInstance();
			break;

		case 25:
			fragment = ResultsFragment.getInstance();
			break;

		case 26:
			fragment = CompareGetScoreFragment.getInstance();
			break;

		case 27:
			fragment = CongratulationFragment.getInstance();
			break;

		case 71:
			fragment = FitBitFragment.getInstance();
			break;

		// Any FID not listed above, for example 8, does nothing.
		default:
			return;
		}

		// Load different type of customize header bar for Assessing process
		LinearLayout ll_container_tab = (LinearLayout) findViewById(R.id.diary_header);	
		// For example, FID 23 (ContractFragment) shows the diary header, while FID 26 or 27 hides
		// it.
		if (Constants.FID >= 21 && Constants.FID <= 25) {
			ll_container_tab.setVisibility(View.VISIBLE);
		} else {
			ll_container_tab.setVisibility(View.GONE);
		}

		// replace removes whatever fragment is in content_frame. commit only schedules the change,
		// so the new fragment's callbacks run after the clearActionBar call below.
		ft.replace(R.id.content_frame, fragment).commit();

		clearActionBar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Hides/Shows the diary button
	 * @param show
	 */
	public void showNewDiaryButton(boolean show) {
		
		// If this runs before onCreate has assigned optionButton, the button is looked up here and
		// given the click listener.
		if (optionButton == null) {
			optionButton = getActionBar().getCustomView().findViewById(R.id.action_option);
			optionButton.setOnClickListener(this);
		}
		optionButton.setVisibility(show ? View.VISIBLE : View.GONE);

	}
	
	/**
	 * Refreshes the sliding menu to update the fitbit related views
	 */
	public void refreshFitbitEnableViews() {
		
		// Relies on mFrag having been set in onCreate.
		mFrag.refreshAdapter();

	}
}
