/*
 * Checks sign-up and log-in as reached from the welcome screen. openFrom clicks a welcome button
 * and builds the form from the intent that click started. signUpWith fills every field, with last
 * name Walker, and submits. newEmail gives each attempt a fresh address, so only the test that
 * registers one first meets a used email.
 */
package com.dalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dalnelin.activity.LogInActivity;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.activity.SignUpActivity;
import com.dalnelin.activity.WelcomeScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignUpLogInTest extends AppTest {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the form from the welcome screen's button, as a user does. */
    private static Activity openFrom(int button, Class<? extends Activity> form) {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome.getWindow().getDecorView(), button);
        // The form is built from the started intent, so it opens with whatever the button put in
        // it.
        return Robolectric.buildActivity(form, nextStarted(welcome)).setup().get();
    }

    private void signUpWith(View root, String first, String email, String password, String confirm) {
        type(root, R.id.first_name, first);
        type(root, R.id.last_name, "Walker");
        type(root, R.id.email, email);
        type(root, R.id.password, password);
        type(root, R.id.confirm_password, confirm);
        click(root, R.id.submit);
    }

    @Test
    public void signUpLogsTheNewUserInAndOpensMain() {
        Activity activity = openFrom(R.id.signup, SignUpActivity.class);
        String email = newEmail();
        signUpWith(activity.getWindow().getDecorView(), "Ann", email, "secret1", "secret1");
        // Success finishes the form and starts MainActivity with the new user logged in.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(email, app.getLoggedInUser().getEmail());
    }

    @Test
    public void signUpRefusesAnEmptyFieldABadConfirmationAndAUsedEmail() {
        Activity activity = openFrom(R.id.signup, SignUpActivity.class);
        View root = activity.getWindow().getDecorView();
        signUpWith(root, "", newEmail(), "secret1", "secret1");
        // Field checks run before any request: an empty first name, then a mismatched
        // confirmation.
        assertEquals("First name is required", dialogMessage());
        signUpWith(root, "Ann", newEmail(), "secret1", "other");
        assertEquals("Passwords do not match", dialogMessage());

        String email = newEmail();
        // The address is registered first through signUp, so the form's attempt meets a used
        // email.
        signUp(email, "secret1");
        signUpWith(root, "Ann", email, "secret1", "secret1");
        assertTrue(dialogMessage().contains("already"));
        // A refused sign-up starts no activity.
        assertNull(nextStarted(activity));
    }

    @Test
    public void logInOpensMainAndAWrongPasswordShowsTheRefusal() {
        String email = newEmail();
        signUp(email, "secret1");
        Activity activity = openFrom(R.id.login, LogInActivity.class);
        View root = activity.getWindow().getDecorView();
        type(root, R.id.email, email);
        type(root, R.id.password, "wrong");
        click(root, R.id.submit);
        // A wrong password shows the server's refusal and opens nothing.
        assertEquals("Invalid e-mail or password", dialogMessage());
        assertNull(nextStarted(activity));

        type(root, R.id.password, "secret1");
        click(root, R.id.submit);
        // The right password finishes the form and opens MainActivity with this user logged in.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(email, app.getLoggedInUser().getEmail());
    }
}
