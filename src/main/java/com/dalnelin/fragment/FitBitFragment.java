/*
 * Shows and changes the user's Fitbit link. readUser posts GetUser, stores the returned user as
 * the logged-in user and redraws the screen from that user. It sets the status text, shows the
 * error message or else the last sync message, and shows one of Connect and Disconnect. It runs on
 * every onResume, so returning from the browser that Connect opens rereads the state. It also runs
 * after Disconnect's opt-out post answers. The views are found in onCreateView, which runs before
 * onResume, so the listener always has them.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.User;
import com.dalnelin.model.UserResponse;
import com.dalnelin.model.WweResponse;

import java.util.HashMap;

/**
 * Whether Fitbit is connected, with its last sync message or error. Connect opens Fitbit's sign-in
 * in the browser; on return the user is read again.
 */
public class FitBitFragment extends Fragment {

    private MainActivity mActivity;
    private BaseApplication app;
    private TextView status;
    private TextView message;
    private View connect;
    private View disconnect;

    public static FitBitFragment getInstance() {
        return new FitBitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MainActivity) getActivity();
        app = BaseApplication.getInstance();
        View v = inflater.inflate(R.layout.fragment_fitbit, container, false);
        status = (TextView) v.findViewById(R.id.fitbit_status);
        message = (TextView) v.findViewById(R.id.fitbit_message);
        connect = v.findViewById(R.id.fitbit_connect);
        disconnect = v.findViewById(R.id.fitbit_disconnect);
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user's token is appended straight onto the settings' authorize URL, and an
                // ACTION_VIEW intent hands the result to the browser.
                String url = app.getSettings().getUrlFitbitAuthorize() + app.getLoggedInUser().getUserToken();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The opt-out URL is posted with no parameters. The screen only changes once
                // readUser has fetched the user again.
                app.post(mActivity, app.getSettings().getUrlFitbitOptOut(), new HashMap<String, Object>(), WweResponse.class, new Response.Listener<WweResponse>() {
                    @Override
                    public void onResponse(WweResponse response) {
                        readUser();
                    }
                });
            }
        });
        mActivity.setSubtitle(getString(R.string.fitbit));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        readUser();
    }

    private void readUser() {
        app.post(mActivity, "GetUser", new HashMap<String, Object>(), UserResponse.class, new Response.Listener<UserResponse>() {
            @Override
            public void onResponse(UserResponse response) {
                User user = response.getUser();
                // The fresh user is stored before the views are redrawn, so
                // refreshFitbitEnableViews below reads the new Fitbit state.
                app.setLoggedInUser(user);
                // Boolean.TRUE.equals is false both for false and for a null value, so only a true
                // value counts as connected.
                boolean enabled = Boolean.TRUE.equals(user.isFitbitEnabled());
                status.setText(enabled ? R.string.fitbit_connected : R.string.fitbit_not_connected);
                // An error message, when there is one, is shown in place of the last sync message.
                message.setText(user.getFitbitErrorMessage() != null ? user.getFitbitErrorMessage() : user.getFitbitLastSynchMessage());
                // Both visibilities come from the same flag with opposite values, so exactly one
                // of the two buttons is visible.
                connect.setVisibility(enabled ? View.GONE : View.VISIBLE);
                disconnect.setVisibility(enabled ? View.VISIBLE : View.GONE);
                mActivity.refreshFitbitEnableViews();
            }
        });
    }
}
