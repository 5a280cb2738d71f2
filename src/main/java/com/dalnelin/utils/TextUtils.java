/*
 * Reads a text view's content with surrounding whitespace trimmed, or null for a null view.
 */
package com.dalnelin.utils;

import android.widget.TextView;

public class TextUtils {

    public static String getTrimmedString(TextView textView) {
        return textView != null ? textView.getText().toString().trim() : null;
    }

}
