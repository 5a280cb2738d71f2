/*
 * Stand-in for the LoopViewPager library, which no registry serves: a support ViewPager whose
 * pages wrap round, so that moving past the last page shows the first and before the first shows
 * the last.
 */
package com.imbryk.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        super.setCurrentItem(count == 0 ? item : (item % count + count) % count, smoothScroll);
    }
}
