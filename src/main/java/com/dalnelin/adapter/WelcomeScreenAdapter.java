/*
 * Feeds the welcome ViewPager. Each slide is a map of resource ids, turned into a page when the
 * pager asks for it and removed when the pager lets it go. The page view itself is the key object,
 * so isViewFromObject compares by identity.
 */
package com.dalnelin.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelin.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The welcome slides: each page shows the image WelcomeSlideImage and the text WelcomeSlideText of
 * its slide.
 */
public class WelcomeScreenAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<HashMap<String, Integer>> mSlides;

    public WelcomeScreenAdapter(Context context, ArrayList<HashMap<String, Integer>> slides) {
        mContext = context;
        mSlides = slides;
    }

    @Override
    public int getCount() {
        return mSlides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with attachToRoot false, so that addView below is the only place it
        // is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_welcome_slide, container, false);
        ((ImageView) view.findViewById(R.id.slide_image)).setImageResource(mSlides.get(position).get("WelcomeSlideImage"));
        ((TextView) view.findViewById(R.id.slide_text)).setText(mSlides.get(position).get("WelcomeSlideText"));
        // The pager needs the page inside its container. The returned view is the key later passed
        // to destroyItem and isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
