package com.dalnelin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard for the window that holds the given field. Flags of 0 set no
     * condition, so it hides however the keyboard was shown.
     */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText == null) {
            // A new view has no window token, so an activity's own window is used where there is one.
            View view = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : new View(context);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
