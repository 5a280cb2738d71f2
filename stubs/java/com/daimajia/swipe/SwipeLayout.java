/*
 * Stand-in for the swipe library's row, which no registry serves. Its first child is the bottom
 * view (the trash) and its last child the surface: a swipe to the left slides the surface aside and
 * shows the bottom view, a swipe to the right or close() hides it again; a tap clicks the row.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    private final List<SimpleSwipeListener> listeners = new ArrayList<SimpleSwipeListener>();
    private final int touchSlop;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setVisibility(INVISIBLE);
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        listeners.add(listener);
    }

    public void open() {
        View bottom = getChildAt(0);
        bottom.setVisibility(VISIBLE);
        getChildAt(getChildCount() - 1).setTranslationX(-bottom.getWidth());
        for (SimpleSwipeListener listener : listeners) {
            listener.onOpen(this);
        }
    }

    public void close(boolean smooth) {
        View surface = getChildAt(getChildCount() - 1);
        if (smooth) {
            surface.animate().translationX(0);
        } else {
            surface.setTranslationX(0);
        }
        getChildAt(0).setVisibility(INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > touchSlop) {
            if (dx < 0) {
                open();
            } else {
                close(true);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && getParent() instanceof AdapterView) {
            // A tap that is no swipe is the row's click.
            AdapterView<?> list = (AdapterView<?>) getParent();
            int position = list.getPositionForView(this);
            list.performItemClick(this, position, list.getItemIdAtPosition(position));
        }
        return true;
    }
}
