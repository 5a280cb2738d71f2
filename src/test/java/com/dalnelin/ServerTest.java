package com.dalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnelin.model.UserResponse;
import com.dalnelin.model.WweResponse;
import com.dalnelin.model.diary.CreateDiary;
import com.dalnelin.model.diary.MeasurementSet;
import com.dalnelin.model.diary.MeasurementSetResponse;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in backend's refusals that the screens do not reach.
 */
public class ServerTest extends AppTest {

    private final Gson gson = new Gson();

    private <T> T call(String name, Map<String, Object> body, Class<T> answer) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.server_url) + name).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), answer);
        }
    }

    private String token(String email) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("FirstName", "Ann");
        body.put("LastName", "Walker");
        body.put("Email", email);
        body.put("Password", "secret1");
        return call("SignUp", body, UserResponse.class).getUser().getUserToken();
    }

    @Test
    public void refusesUnknownTokensOtherUsersDiariesUnansweredSetsAndWeeksPastTheContract() throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("UserToken", "nobody");
        assertFalse(call("ListDiary", body, WweResponse.class).getResponseInfo().isSuccess());

        body.put("UserToken", token(newEmail()));
        body.put("Description", "Mine");
        body.put("DistancePreferenceId", 1);
        int diaryId = call("CreateDiary", body, CreateDiary.class).getDiary().getDiaryId();
        body.put("DiaryId", diaryId);
        body.put("MeasurementSetTypeId", 1);
        MeasurementSet set = call("GetMeasurementSet", body, MeasurementSetResponse.class).getMeasurementSet();
        assertEquals(-1f, set.getMeasurements()[5].getMeasurementValue(), 0);
        body.put("MeasurementSet", set);
        assertEquals("Please answer every question.", call("SaveMeasurementSet", body, WweResponse.class).getResponseInfo().getResponseMessage());
        body.put("WeekId", 1);
        assertFalse(call("GetDiaryWeek", body, WweResponse.class).getResponseInfo().isSuccess());

        Map<String, Object> other = new HashMap<>();
        other.put("UserToken", token(newEmail()));
        other.put("DiaryId", diaryId);
        assertFalse(call("DeleteDiary", other, WweResponse.class).getResponseInfo().isSuccess());
        assertTrue(call("DeleteDiary", body, WweResponse.class).getResponseInfo().isSuccess());
    }
}
