package com.dalnelin.base;

import android.app.Activity;
import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dalnelin.R;
import com.dalnelin.model.Lookup;
import com.dalnelin.model.ResponseInfo;
import com.dalnelin.model.Settings;
import com.dalnelin.model.User;
import com.dalnelin.model.WweResponse;
import com.dalnelin.utils.RestUtils;
import com.dalnelin.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds what the screens share: the backend's settings, fetched by the Lookup call at start, the
 * logged-in user and the request queue.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public Gson gson = new Gson();
    private RequestQueue requestQueue;
    private Settings settings;
    private User user;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
        post(null, "Lookup", new HashMap<String, Object>(), Lookup.class, new Response.Listener<Lookup>() {
            @Override
            public void onResponse(Lookup lookup) {
                settings = lookup.getSettings();
            }
        });
    }

    public Settings getSettings() {
        return settings;
    }

    public User getLoggedInUser() {
        return user;
    }

    public void setLoggedInUser(User user) {
        this.user = user;
    }

    /**
     * Posts the params, with the user's token once logged in, to the backend call of that name (or
     * to a full address) and hands the answer, read as the given model, to the listener. A refused
     * call shows the server's message on the activity, and a failed one a network error.
     */
    public <T> void post(final Activity activity, String name, Map<String, Object> params, final Class<T> type,
                         final Response.Listener<T> listener) {
        if (user != null) {
            params.put("UserToken", user.getUserToken());
        }
        String url = name.startsWith("http") ? name : getString(R.string.server_url) + name;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, RestUtils.getRequestJSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String json = response.toString();
                        ResponseInfo info = gson.fromJson(json, WweResponse.class).getResponseInfo();
                        if (info != null && info.isSuccess()) {
                            listener.onResponse(gson.fromJson(json, type));
                        } else {
                            showError(activity, info == null ? null : info.getResponseMessage());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showError(activity, getString(R.string.network_error));
                    }
                });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private void showError(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            Utils.showMessageAlert(activity, message);
        }
    }
}
