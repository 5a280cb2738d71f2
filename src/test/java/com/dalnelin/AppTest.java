package com.dalnelin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.UserResponse;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * What the tests share: waiting for the backend's answers, reading dialogs, and a user signed up
 * and logged in through the app's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BaseApplication app;
    protected ActivityController<MainActivity> controller;

    @Before
    public void waitForSettings() {
        app = BaseApplication.getInstance();
        waitFor(() -> app.getSettings() != null);
    }

    /** Runs the main looper until the condition holds, as answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for a dialog, returns its message and dismisses it. */
    protected static String dialogMessage() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        ShadowAlertDialog.reset();
        return message;
    }

    protected static String newEmail() {
        return UUID.randomUUID() + "@example.org";
    }

    /** Signs a new user up through the app's SignUp call and keeps them logged in. */
    protected void signUp(String email, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("FirstName", "Ann");
        params.put("LastName", "Walker");
        params.put("Email", email);
        params.put("Password", password);
        app.setLoggedInUser(null);
        app.post(null, "SignUp", params, UserResponse.class, (Response.Listener<UserResponse>) r -> app.setLoggedInUser(r.getUser()));
        waitFor(() -> app.getLoggedInUser() != null);
    }

    /** A new user's main screen, with Home loaded. */
    protected MainActivity startMain() {
        signUp(newEmail(), "secret1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the sliding menu with its button and taps the row at that position. */
    protected static void tapMenu(MainActivity activity, int position) {
        click(activity.getActionBar().getCustomView(), R.id.action_home);
        ListView menu = (ListView) ((ViewGroup) activity.findViewById(R.id.menu_frame)).getChildAt(0);
        menu.performItemClick(menu.getChildAt(position), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates a diary from the new-diary button, as a user does; it opens on Assessing. */
    protected static void newDiary(MainActivity activity, String name) {
        click(activity.getActionBar().getCustomView(), R.id.action_option);
        View root = content(activity);
        ((EditText) root.findViewById(R.id.diary_description)).setText(name);
        ((RadioButton) root.findViewById(R.id.rbProfileMiles)).setChecked(true);
        click(root, R.id.create_button);
        waitFor(() -> Constants.FID == 21);
    }

    /** Taps the button of the latest dialog, such as AlertDialog.BUTTON_POSITIVE. */
    protected static void answerDialog(int button) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowAlertDialog.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the screen shown in the content frame. */
    protected static View content(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    /** The text of the newest message in the stand-in server's outbox. */
    protected static String lastOutboxMessage() throws IOException {
        try (Stream<Path> files = Files.list(Paths.get(System.getProperty("outbox", "target/outbox")))) {
            Path last = files.max(Comparator.comparing(Path::toString)).get();
            return new String(Files.readAllBytes(last), StandardCharsets.UTF_8);
        }
    }
}
