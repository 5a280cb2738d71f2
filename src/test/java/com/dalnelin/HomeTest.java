/*
 * Checks the Home screen's diary list, the new-diary form and Diary's parsing of server dates.
 * swipe feeds a row a down, a move and an up event, so the same helper stands for either a tap or
 * a drag. diaryList waits until the list has an adapter before returning it. Tests reach Home
 * through menu row 0 and read the chosen diary back from MainActivity's static fields.
 */
package com.dalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalnelin.activity.MainActivity;
import com.dalnelin.fragment.AssessingFragment;
import com.dalnelin.model.diary.Diary;

import org.junit.Test;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class HomeTest extends AppTest {

    private static void swipe(View row, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Down at fromX, a move to toX 50 ms later and up 100 ms after the down, all at y 10.
        // Equal x values make a tap, while 300 to 100 makes a leftward drag.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 10, 0));
        // Idling the main looper runs whatever the touch handling posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView diaryList(MainActivity activity) {
        // The adapter is set later than the screen appears, so this polls for it.
        waitFor(() -> ((ListView) content(activity).findViewById(R.id.diary_list)).getAdapter() != null);
        return content(activity).findViewById(R.id.diary_list);
    }

    @Test
    public void newDiaryRefusesAnEmptyNameAsksForTheUnitOnceAndOpensAssessing() {
        MainActivity activity = startMain();
        waitFor(() -> activity.getActionBar().getCustomView().findViewById(R.id.action_option).getVisibility() == View.VISIBLE);
        click(activity.getActionBar().getCustomView(), R.id.action_option);
        View root = content(activity);
        // A user with no distance unit yet is asked for one on the new-diary form.
        assertEquals(View.VISIBLE, root.findViewById(R.id.llDistancePreference).getVisibility());
        click(root, R.id.create_button);
        assertEquals("Diary Name is required", dialogMessage());

        ((EditText) root.findViewById(R.id.diary_description)).setText("Spring walks");
        click(root, R.id.rbProfileKm);
        click(root, R.id.create_button);
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof AssessingFragment);
        assertEquals("Spring walks", MainActivity.diary.getDescription());
        // Creating the diary also sets up its 12 starting measurements.
        assertEquals(12, MainActivity.measurementsStartSet.size());
        // The unit chosen here is saved to the user's profile.
        assertEquals("Kilometers", app.getLoggedInUser().getDistanceName());

        click(activity.getActionBar().getCustomView(), R.id.action_option);
        // Once the unit is known, the form hides the choice.
        assertEquals(View.GONE, content(activity).findViewById(R.id.llDistancePreference).getVisibility());
    }

    @Test
    public void diaryDatesApplyTheServersSignedHoursAndMinutesOffset() {
        Diary diary = new Diary();
        // 05:15 UTC on 14 May 2014, and 23:30 UTC on 13 May 2014.
        diary.setContractStartDate("/Date(1400044500000-0530)/");
        // Minus 05:30 takes 05:15 back to 23:45 the day before, so the date is the 13th.
        assertEquals("05/13/2014", diary.getContractStartDate());
        diary.setContractStartDate("/Date(1400023800000+0100)/");
        // Plus 01:00 takes 23:30 on to 00:30, so the date rolls forward to the 14th.
        assertEquals("05/14/2014", diary.getContractStartDate());
        diary.setCreateDate("/Date(1400023800000)/");
        // With no offset the UTC day is kept.
        assertEquals("05/13/2014", diary.getCreateDate());
    }

    @Test
    public void diariesShowNewestCurrentOpenAtTheirStepAndDeleteOnlyOnYes() {
        MainActivity activity = startMain();
        newDiary(activity, "Spring walks");
        // The first diary's assessment is cancelled, so it has no starting scores when it is
        // reopened.
        click(content(activity), R.id.btnCancelAssessing);
        newDiary(activity, "Summer walks");
        tapMenu(activity, 0);
        ListView list = diaryList(activity);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        // The newest diary is listed first, and only it carries the current icon.
        assertEquals("Summer walks", text(first, R.id.diary_desc));
        assertEquals(View.VISIBLE, first.findViewById(R.id.diary_current_icon).getVisibility());
        assertEquals("Spring walks", text(list.getChildAt(1), R.id.diary_desc));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.diary_current_icon).getVisibility());
        // The creation date is shown zero-padded as MM/DD/YYYY.
        assertEquals(DateTime.today(TimeZone.getDefault()).format("MM/DD/YYYY"), text(first, R.id.diary_date));

        // A tap opens the diary at its step: with no starting point yet, Assessing.
        swipe(list.getChildAt(1), 100, 100);
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof AssessingFragment);
        assertEquals("Spring walks", MainActivity.diary.getDescription());

        tapMenu(activity, 0);
        list = diaryList(activity);
        View row = list.getChildAt(1);
        // A leftward drag reveals the row's trash button.
        swipe(row, 300, 100);
        assertEquals(View.VISIBLE, row.findViewById(R.id.trash).getVisibility());
        click(row, R.id.trash);
        // Answering no keeps the diary and hides the button again.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.trash).getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        swipe(row, 300, 100);
        click(row, R.id.trash);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // Copied into an unchanging local so the lambda may use it.
        ListView shown = list;
        // Deletion updates the list later, so the count is polled.
        waitFor(() -> shown.getAdapter().getCount() == 1);
        tapMenu(activity, 0);
        list = diaryList(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Summer walks", text(list.getChildAt(0), R.id.diary_desc));
        // contractMinDate holds a month/day/year date with one- or two-digit month and day.
        assertTrue(MainActivity.contractMinDate.matches("\\d{1,2}/\\d{1,2}/\\d{4}"));
    }
}
