/*
 * Turns a map of request fields into an org.json object by serializing it with the application's
 * shared Gson instance and parsing that text back.
 */
package com.dalnelin.utils;

import com.dalnelin.base.BaseApplication;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RestUtils {

    public static JSONObject getRequestJSONObject(Map<String, Object> map) {
        JSONObject jsonObject = null;
        try {
            String s = BaseApplication.getInstance().gson.toJson(map);
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stays null when the Gson output cannot be parsed as a JSON object.
        return jsonObject;
    }
}
