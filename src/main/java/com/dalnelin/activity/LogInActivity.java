/*
 * Collects an e-mail and a password and checks them with the Saripaar validator when Submit is
 * pressed. Only a full pass posts them to the backend LogIn call through the application's shared
 * post helper. The rules run in their order values, so the first rule that fails focuses its field
 * and shows its message. The OpenMain listener handles the successful answer and is also used by
 * the sign-up screen.
 */
package com.dalnelin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.dalnelin.R;
import com.dalnelin.base.BaseActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.UserResponse;
import com.dalnelin.utils.TextUtils;
import com.dalnelin.utils.Utils;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs a user in with e-mail and password; on success the main screen opens.
 */
public class LogInActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * Rules are checked in order: an empty e-mail fails on rule 1 before the format check, rule 2,
     * is tried.
     */
    @Required(order = 1, message = "E-mail is required")
    @Email(order = 2, message = "Enter a valid e-mail")
    EditText email;
    @Required(order = 3, message = "Password is required")
    EditText password;

    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        setBack(true);
        setSubtitle(getString(R.string.log_in));
        // The validator reads these fields, so they must be bound before Submit can be pressed.
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        // The activity is the click listener itself, so onClick sends Submit to validation and
        // passes every other id to the base class.
        findViewById(R.id.submit).setOnClickListener(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            validator.validate();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onValidationSucceeded() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The e-mail is trimmed, but the password is sent exactly as typed, so spaces in it count.
        params.put("Email", TextUtils.getTrimmedString(email));
        params.put("Password", password.getText().toString());
        // Refused answers and network errors are shown by the post helper, so only the success
        // case is handled here.
        BaseApplication.getInstance().post(this, "LogIn", params, UserResponse.class, new OpenMain(this));
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Focus moves to the field whose rule failed, so the user lands on what to correct.
        failedView.requestFocus();
        Utils.showMessageAlert(this, failedRule.getFailureMessage());
    }

    /**
     * Keeps the answered user as the logged-in one and opens the main screen in place of the form.
     */
    static class OpenMain implements Response.Listener<UserResponse> {
        private final Activity activity;

        OpenMain(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(UserResponse response) {
            BaseApplication.getInstance().setLoggedInUser(response.getUser());
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing the form takes it off the back stack, so Back from the main screen does
            // not return to it.
            activity.finish();
        }
    }
}
