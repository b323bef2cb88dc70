/*
 * Checks sign-in through Robolectric with the PortalTest helpers. A fresh launch goes from
 * LoadingScreen to Login, and a successful signIn fills the credentials, timetable, courses,
 * attendance and exam preference files. A refused sign-in shows the server's message as a toast
 * and stores nothing. With no reachable server, LoadingScreen still opens MainActivity from stored
 * credentials.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class SignInTest extends PortalTest {

    /**
     * Opens a named preference file in MODE_PRIVATE, so the assertions read the same files the app
     * writes on sign-in.
     */
    static SharedPreferences store(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void newInstallOpensSignIn() throws Exception {
        next(launch(LoadingScreen.class), Login.class);
    }

    @Test
    public void signInSyncsEveryStore() throws Exception {
        signIn("21BCE0001", "alpha123");
        // The "" default makes a missing key fail the comparison; below, a missing JSON string
        // would make new JSONObject throw instead.
        assertEquals("alpha123", store("credentials").getString("password", ""));
        assertEquals("Asha Verma", store("credentials").getString("name", ""));
        // The expected counts come from the signed-in student's data on the server the tests use,
        // so they change whenever that data changes.
        assertEquals(15, new JSONObject(store("timetable").getString("timetable", "")).getJSONObject("SAT").length());
        assertEquals(6, new JSONObject(store("courses").getString("courses", "")).getJSONArray("info").length());
        assertEquals(5, new JSONObject(store("attendance").getString("attendance", "")).getJSONArray("info").length());
        assertEquals(3, new JSONObject(store("exam").getString("exam", "")).getJSONArray("info").length());
    }

    @Test
    public void refusedSignInShowsTheServersMessage() throws Exception {
        Login login = launch(Login.class);
        login.signIn("21BCE0001", "wrong");
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        login.signIn("99XYZ9999", "alpha123");
        await(() -> "No student with registration number 99XYZ9999".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store("credentials").contains("regno"));
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void syncWithoutServerOpensHomeOnWhatIsStored() throws Exception {
        store("credentials").edit().putString("regno", "21BCE0001").putString("password", "alpha123").apply();
        // Stored credentials plus a base URL on localhost port 1 make every sync request fail, yet
        // Home must still open.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:1/");
        next(launch(LoadingScreen.class), MainActivity.class);
        assertFalse(store("timetable").contains("timetable"));
    }
}
