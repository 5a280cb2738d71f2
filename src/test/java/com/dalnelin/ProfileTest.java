/*
 * Covers the profile screen, the password change and the Fitbit connection, reached through menu
 * rows 3 and 8. logIn posts straight to the app's LogIn call to show which password the server now
 * takes. menuRow reads a menu item to check that its label follows the Fitbit state. The logged-in
 * user starts with first name Ann, password secret1 and the unit prompt selected.
 */
package com.dalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Response;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.extended.CustomSpinnerAdapter;
import com.dalnelin.fragment.ProfileFragment;
import com.dalnelin.model.UserResponse;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ProfileTest extends AppTest {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in through the app's LogIn call; the answer, refused or not, is returned. */
    private String logIn(MainActivity activity, String email, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("Email", email);
        params.put("Password", password);
        AtomicReference<String> result = new AtomicReference<>();
        // The logged-in user is cleared before the call. The listener runs only on success, so a
        // refusal is read from the dialog instead.
        app.setLoggedInUser(null);
        app.post(activity, "LogIn", params, UserResponse.class, (Response.Listener<UserResponse>) r -> result.set("ok"));
        // Polls until either success is recorded or an alert dialog appears.
        waitFor(() -> result.get() != null || org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        return result.get() != null ? result.get() : dialogMessage();
    }

    private static Object menuRow(MainActivity activity, int position) {
        // The menu list is the first child of menu_frame, and its item at a position equals that
        // row's label.
        return ((ListView) ((ViewGroup) activity.findViewById(R.id.menu_frame)).getChildAt(0)).getAdapter().getItem(position);
    }

    @Test
    public void profileSavesNamesAndUnitAndTheNewDiaryNoLongerAsksForTheUnit() {
        MainActivity activity = startMain();
        tapMenu(activity, 3);
        View root = content(activity);
        assertEquals("Ann", text(root, R.id.first_name));
        Spinner unit = root.findViewById(R.id.distance_unit);
        // Position 0 is the prompt, meaning no unit has been chosen yet.
        assertEquals(0, unit.getSelectedItemPosition());
        // The prompt is hidden from the drop-down list.
        assertEquals(View.GONE, ((CustomSpinnerAdapter) unit.getAdapter()).getDropDownView(0, null, unit).getVisibility());

        type(root, R.id.middle_name, "May");
        type(root, R.id.last_name, "");
        click(root, R.id.save_profile);
        // An empty last name is refused before anything is saved.
        assertEquals("Last name is required", dialogMessage());
        type(root, R.id.last_name, "Stroller");
        // Position 2 is kilometers, as the saved distance name shows.
        unit.setSelection(2);
        click(root, R.id.save_profile);
        // The success dialog is read but not checked.
        dialogMessage();
        // The full name joins the first, middle and last names with spaces.
        assertEquals("Ann May Stroller", app.getLoggedInUser().getFullName());
        assertEquals("Kilometers", app.getLoggedInUser().getDistanceName());

        tapMenu(activity, 3);
        assertEquals("Stroller", text(content(activity), R.id.last_name));
        assertEquals(2, ((Spinner) content(activity).findViewById(R.id.distance_unit)).getSelectedItemPosition());

        // With a unit set in the profile, the new-diary form no longer offers one.
        click(activity.getActionBar().getCustomView(), R.id.action_option);
        assertEquals(View.GONE, content(activity).findViewById(R.id.llDistancePreference).getVisibility());
    }

    @Test
    public void changePasswordRefusesAWrongCurrentPasswordAndThenTakesTheNewOne() {
        MainActivity activity = startMain();
        String email = app.getLoggedInUser().getEmail();
        tapMenu(activity, 3);
        click(content(activity), R.id.change_password);
        View root = content(activity);
        type(root, R.id.current_password, "wrong");
        type(root, R.id.password, "newpass");
        type(root, R.id.confirm_password, "newpass");
        click(root, R.id.submit);
        // A wrong current password is refused, even though the new password and its confirmation
        // match.
        assertEquals("Current password is incorrect", dialogMessage());

        type(root, R.id.current_password, "secret1");
        click(root, R.id.submit);
        dialogMessage();
        // Success returns to the profile screen.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ProfileFragment);
        // The old password no longer logs in, while the new one does.
        assertEquals("Invalid e-mail or password", logIn(activity, email, "secret1"));
        assertEquals("ok", logIn(activity, email, "newpass"));
    }

    @Test
    public void fitbitConnectsThroughItsSignInPageAndDisconnects() throws Exception {
        MainActivity activity = startMain();
        tapMenu(activity, 8);
        // The status is filled in later than the screen opens, so the test waits for any text.
        waitFor(() -> text(content(activity), R.id.fitbit_status).length() > 0);
        assertEquals("Fitbit: not connected", text(content(activity), R.id.fitbit_status));
        click(content(activity), R.id.fitbit_connect);
        String signIn = nextStarted(activity).getDataString();
        // The sign-in link is the authorize URL from settings with the user's token appended.
        assertEquals(app.getSettings().getUrlFitbitAuthorize() + app.getLoggedInUser().getUserToken(), signIn);

        // The browser's part: the sign-in page is opened, then the user comes back to the app.
        try (InputStream page = new URL(signIn).openStream()) {
            page.readAllBytes();
        }
        // Pausing and resuming, as returning from the browser does, makes the screen read the
        // status again.
        controller.pause().resume();
        waitFor(() -> text(content(activity), R.id.fitbit_status).equals("Fitbit: connected"));
        assertEquals(View.VISIBLE, content(activity).findViewById(R.id.fitbit_disconnect).getVisibility());
        assertTrue(text(content(activity), R.id.fitbit_message).startsWith("Connected on"));
        // The menu row's label follows the status, both when connected and when not.
        assertEquals("Fitbit: connected", menuRow(activity, 8));

        click(content(activity), R.id.fitbit_disconnect);
        waitFor(() -> text(content(activity), R.id.fitbit_status).equals("Fitbit: not connected"));
        assertEquals("Fitbit: not connected", menuRow(activity, 8));
    }
}
