/*
 * Part of the stand-in for the app's backend server, which cannot be had: the settings and the
 * user accounts (sign-up, log-in, profile, password, contact message, Fitbit link).
 */
package server;

import static server.BackendServer.*;

import com.dalnelin.model.*;
import com.google.gson.JsonObject;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;

class Accounts {
    final Settings settings;
    private final BackendServer server;
    private final Map<String, User> users = new HashMap<>();

    Accounts(BackendServer server, String base) {
        this.server = server;
        settings = GSON.fromJson(resource("/server/settings.json").replace("{base}", base),
                Settings.class);
    }

    static String resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Map<String, Call> calls) {
        calls.put("Lookup", (user, body) -> {
            Lookup answer = new Lookup();
            answer.setSettings(settings);
            answer.setResponseInfo(ok());
            return answer;
        });
        calls.put("SignUp", (user, body) -> {
            if (byEmail(str(body, "Email")) != null)
                throw new Refused("This e-mail address is already in use.");
            User made = new User();
            made.setFirstName(str(body, "FirstName"));
            made.setLastName(str(body, "LastName"));
            made.setEmail(str(body, "Email"));
            made.setPassword(str(body, "Password"));
            made.setUserToken(UUID.randomUUID().toString());
            made.setMemberId(ThreadLocalRandom.current().nextLong(100000, 1000000000));
            made.setFitbitEnabled(false);
            users.put(made.getUserToken(), made);
            return userAnswer(made, null);
        });
        calls.put("LogIn", (user, body) -> {
            User found = byEmail(str(body, "Email"));
            if (found == null || !found.getPassword().equals(str(body, "Password")))
                throw new Refused("Invalid e-mail or password");
            return userAnswer(found, null);
        });
        calls.put("GetUser", (user, body) -> userAnswer(user, null));
        calls.put("UpdateProfile", (user, body) -> {
            User other = byEmail(str(body, "Email"));
            if (other != null && other != user)
                throw new Refused("This e-mail address is already in use.");
            user.setFirstName(str(body, "FirstName"));
            user.setMiddleName(str(body, "MiddleName"));
            user.setLastName(str(body, "LastName"));
            user.setEmail(str(body, "Email"));
            setDistance(user, num(body, "DistancePreferenceId"));
            return userAnswer(user, "Your profile was saved.");
        });
        calls.put("ChangePassword", (user, body) -> {
            if (!user.getPassword().equals(str(body, "Password")))
                throw new Refused("Current password is incorrect");
            user.setPassword(str(body, "NewPassword"));
            return done("Your password was changed.");
        });
        calls.put("ContactUs", (user, body) -> {
            server.mail("From: " + name(user) + " <" + user.getEmail() + ">\nSubject: Contact us",
                    str(body, "Message"));
            return done("Thank you, your message was sent.");
        });
        calls.put("FitbitOptOut", (user, body) -> {
            user.setFitbitEnabled(false);
            user.setFitbitLastSynchMessage(null);
            return done(null);
        });
    }

    User byToken(String token) { return token == null ? null : users.get(token); }

    private User byEmail(String email) {
        for (User u : users.values())
            if (u.getEmail() != null && u.getEmail().equalsIgnoreCase(email)) return u;
        return null;
    }

    /** Stores the distance preference with its name; 0 or an unknown id leaves the name null. */
    void setDistance(User user, long id) {
        user.setDistancePreferenceId(id);
        user.setDistanceName(null);
        for (SpinnerItem item : settings.getDistancePreferences())
            if (item.getId() == id) user.setDistanceName(item.toString());
    }

    /** Marks the account as linked to Fitbit; null for an unknown token. */
    User connectFitbit(String token) {
        User user = byToken(token);
        if (user != null) {
            user.setFitbitEnabled(true);
            user.setFitbitAuthorizeDate(today());
            user.setFitbitLastSynchMessage("Connected on " + user.getFitbitAuthorizeDate());
        }
        return user;
    }

    static String name(User user) {
        return user.getFirstName() + (empty(user.getMiddleName()) ? " " : " " + user.getMiddleName() + " ")
                + user.getLastName();
    }

    private static UserResponse userAnswer(User user, String message) {
        UserResponse answer = new UserResponse();
        answer.setUser(user);
        answer.setResponseInfo(info(true, message));
        return answer;
    }

    static WweResponse done(String message) {
        WweResponse answer = new WweResponse();
        answer.setResponseInfo(info(true, message));
        return answer;
    }
}
