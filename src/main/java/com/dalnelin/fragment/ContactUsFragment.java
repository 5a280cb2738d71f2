/*
 * Sends the user's free-text message. The Send button runs the Saripaar validator over the
 * annotated field. Only when it passes is the trimmed text posted as "Message" to the backend's
 * ContactUs call, and the server's reply is then shown in a dialog. A failed rule shows its own
 * failure message instead. The validator and the activity are both set up in onCreateView, which
 * must run before either validation callback.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Response;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.WweResponse;
import com.dalnelin.utils.TextUtils;
import com.dalnelin.utils.Utils;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a message to the programme's team and shows the server's answer.
 */
public class ContactUsFragment extends Fragment implements Validator.ValidationListener {

    /**
     * The validator finds this field by its annotation, so an empty field fails with the message
     * given here.
     */
    @Required(order = 1, message = "Message is required")
    EditText message;

    private MainActivity mActivity;
    private Validator validator;

    public static ContactUsFragment getInstance() {
        return new ContactUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MainActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_contact_us, container, false);
        message = (EditText) v.findViewById(R.id.contact_message);
        // The fragment is both the object whose annotated fields are checked and the listener that
        // gets the result.
        validator = new Validator(this);
        validator.setValidationListener(this);
        v.findViewById(R.id.send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validator.validate();
            }
        });
        mActivity.setSubtitle(getString(R.string.contact_us));
        return v;
    }

    @Override
    public void onValidationSucceeded() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Message", TextUtils.getTrimmedString(message));
        BaseApplication.getInstance().post(mActivity, "ContactUs", params, WweResponse.class, new Response.Listener<WweResponse>() {
            @Override
            public void onResponse(WweResponse response) {
                // The field is cleared only inside the response listener, so it empties after the
                // server has answered.
                message.setText("");
                Utils.showMessageAlert(mActivity, response.getResponseInfo().getResponseMessage());
            }
        });
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // The message of the rule that failed is shown as is. Unlike the profile screen, the field
        // is not focused.
        Utils.showMessageAlert(mActivity, failedRule.getFailureMessage());
    }
}
