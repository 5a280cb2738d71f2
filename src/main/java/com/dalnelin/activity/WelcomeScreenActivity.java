/*
 * Shows a looping slider of welcome slides with a page indicator, plus buttons for sign-up, log-in
 * and the privacy policy. onCreate pairs each slide's image with its text in one map per slide,
 * and hands the list to the adapter and pager; the indicator follows that pager. While the screen
 * is resumed, a Handler posts a Runnable that moves the pager forward and re-posts itself. onPause
 * cancels it, so the slider only advances while the activity is in the foreground.
 */
package com.dalnelin.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.imbryk.viewPager.LoopViewPager;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnelin.R;
import com.dalnelin.adapter.WelcomeScreenAdapter;
import com.dalnelin.base.BaseActivity;
import com.dalnelin.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class WelcomeScreenActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    /**
     * slider_image and slider_text are parallel arrays: entry i of each forms slide i, so they hold
     * the same number of entries.
     */
    static final int[] slider_image = new int[]{
        R.drawable.slider1,
        R.drawable.slider2,
        R.drawable.slider3,
    };

    static final int[] slider_text = new int[]{
            R.string.welcome_slide_1,
            R.string.welcome_slide_2,
            R.string.welcome_slide_3,
    };

    /**
     * Delay in milliseconds before the first automatic advance after each resume (10 s); later
     * advances use duration (5 s).
     */
    final int initialDuration = 10 * 1000;
    final int duration = 5 * 1000;

    private LoopViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        mContext = getApplicationContext();

        // Entry i of slides holds slide i's image and text resource ids under the two keys below,
        // in the order the pager shows them.
        ArrayList<HashMap<String, Integer>> slides = new ArrayList<HashMap<String, Integer>>();
        for (int i = 0; i < slider_image.length; i++) {
            HashMap<String, Integer> item = new HashMap<String, Integer>();
            item.put("WelcomeSlideImage", slider_image[i]);
            item.put("WelcomeSlideText", slider_text[i]);

            slides.add(item);
        }

        WelcomeScreenAdapter mAdapter = new WelcomeScreenAdapter(mContext, slides);

        mPager = (LoopViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);

        CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);

        findViewById(R.id.signup).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh chain: the first step fires after 10 s and then re-posts
        // itself every 5 s. onPause removes the pending step, so chains do not pile up across
        // resumes.
        handler.postDelayed(runnable, initialDuration);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.signup) {
            intent.setClass(this, SignUpActivity.class);
        } else if (v.getId() == R.id.login) {
            intent.setClass(this, LogInActivity.class);
        } else {
            // Any other clicked view, which here can only be privacy_policy, opens the policy URL
            // from the application settings in whatever app handles ACTION_VIEW.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseApplication.getInstance().getSettings().getUrlPrivacyPolicy()));
        }

        startActivity(intent);

        // Applied after every start, including the external policy view, so the next screen slides
        // in from the right.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_on_left);
    }

    public int position = 0;
    private Handler handler = new Handler();
    // Advances the slider periodically and reschedules itself
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starts from the pager's current item, so a manual swipe is kept: item 2 becomes 3,
            // and item 4 or higher wraps to 0.
            position = mPager.getCurrentItem();

            if (position >= 4) {
                position = 0;
            } else {
                position++;
            }

            mPager.setCurrentItem(position, true);
            handler.postDelayed(runnable, duration);
        }
    };

}
