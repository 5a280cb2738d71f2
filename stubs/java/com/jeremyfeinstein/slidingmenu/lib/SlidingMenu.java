/*
 * Stand-in for the SlidingMenu library, which no registry serves: a menu view laid over the
 * content below the action bar. toggle() shows or hides it and tells the OnOpenedListener when it
 * opens; the shadow and the offset strip of content beside it follow the given resources, and a
 * tap on that strip closes the menu. The menu is not animated, so the scroll scale, fade and touch
 * mode have no effect.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends LinearLayout {

    public static final int TOUCHMODE_MARGIN = 0;

    public interface OnOpenedListener {
        void onOpened();
    }

    private final FrameLayout behind;
    private final View shadow;
    private final View offset;
    private OnOpenedListener onOpenedListener;

    public SlidingMenu(Context context) {
        super(context);
        setVisibility(GONE);
        behind = new FrameLayout(context);
        addView(behind, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        shadow = new View(context);
        addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        offset = new View(context);
        offset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        addView(offset, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind);
    }

    public void setShadowWidthRes(int resId) {
        shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadow.setBackgroundResource(resId);
    }

    public void setBehindOffsetRes(int resId) {
        offset.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindScrollScale(float scale) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setTouchModeAbove(int mode) {
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void toggle() {
        boolean open = getVisibility() != VISIBLE;
        setVisibility(open ? VISIBLE : GONE);
        if (open && onOpenedListener != null) {
            onOpenedListener.onOpened();
        }
    }
}
