/*
 * Stand-in for the FlowTextView library, which no registry serves: it shows styled text. Its
 * setTextSize takes pixels, as the app's callers pass pixels.
 */
package uk.co.deanwild.flowtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FlowTextView extends TextView {

    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextSize(float pixels) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }
}
