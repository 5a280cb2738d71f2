/*
 * Collects a name, an e-mail and a password with its confirmation, and validates them in the order
 * of the rule annotations. When all rules pass, the details are posted to the SignUp call. The
 * answer goes to LogInActivity.OpenMain, so a new account ends up the same way as a log-in: the
 * user is kept, the main screen opens and the form closes.
 */
package com.dalnelin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalnelin.R;
import com.dalnelin.base.BaseActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.UserResponse;
import com.dalnelin.utils.TextUtils;
import com.dalnelin.utils.Utils;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs a new user up; on success the user is logged in and the main screen opens.
 */
public class SignUpActivity extends BaseActivity implements Validator.ValidationListener {

    @Required(order = 1, message = "First name is required")
    EditText firstName;
    @Required(order = 2, message = "Last name is required")
    EditText lastName;
    /**
     * Orders 3 and 4 work as in the log-in form: an empty e-mail reports "required" and never
     * reaches the format check.
     */
    @Required(order = 3, message = "E-mail is required")
    @Email(order = 4, message = "Enter a valid e-mail")
    EditText email;
    /**
     * The confirm rule below compares its field with the one marked here.
     */
    @Password(order = 5, message = "Password is required")
    EditText password;
    @ConfirmPassword(order = 6, message = "Passwords do not match")
    EditText confirmPassword;

    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        setBack(true);
        setSubtitle(getString(R.string.sign_up));
        // All five fields must be bound before the validator can read them on Submit.
        firstName = (EditText) findViewById(R.id.first_name);
        lastName = (EditText) findViewById(R.id.last_name);
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        confirmPassword = (EditText) findViewById(R.id.confirm_password);
        // The activity is the click listener itself; ids other than Submit go on to the base
        // class.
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
        // Names and e-mail are trimmed, but the password is sent as typed. The confirmation is
        // checked only on the device and never sent.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("FirstName", TextUtils.getTrimmedString(firstName));
        params.put("LastName", TextUtils.getTrimmedString(lastName));
        params.put("Email", TextUtils.getTrimmedString(email));
        params.put("Password", password.getText().toString());
        // The sign-up answer is the same user model as log-in, which is why the log-in listener
        // fits here.
        BaseApplication.getInstance().post(this, "SignUp", params, UserResponse.class, new LogInActivity.OpenMain(this));
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Focus goes to the failing field before its message appears.
        failedView.requestFocus();
        Utils.showMessageAlert(this, failedRule.getFailureMessage());
    }
}
