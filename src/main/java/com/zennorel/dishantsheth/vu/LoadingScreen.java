/*
 * At launch, sends the user to sign-in or syncs their data. With a stored regno it enqueues five
 * requests at once. Each callback saves its good reply to SharedPreferences and counts down the
 * shared pending counter. The last callback to finish, whether it succeeded or failed, opens
 * MainActivity. ApiClient delivers callbacks on the main thread, so only one thread touches the
 * counter.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: without stored credentials it opens sign-in; with them it fetches the student's
 * profile, timetable, courses, attendance and exams, stores each good reply where the screens read
 * it, then opens MainActivity, on what is stored when the server can't be reached.
 */
public class LoadingScreen extends AppCompatActivity {

    private static String shared_pref_file_name = "credentials";
    ApiInterface apiInterface;
    /**
     * This must equal the number of requests enqueued in onCreate. Each Sync callback decrements
     * it once, and MainActivity opens only when it reaches 0.
     */
    int pending = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_screen);

        String regno = readFromPreferences(getApplicationContext(), "regno", "");
        // An empty regno, including one never written, means no one has signed in. The return
        // stops the sync code from running after finish().
        if (regno.equals("")) {
            startActivity(new Intent(getApplicationContext(), Login.class));
            finish();
            return;
        }
        // The password defaults to empty, so a stored regno with no password still sends requests.
        User user = new User(regno, readFromPreferences(getApplicationContext(), "password", ""));
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        apiInterface.getProfile(user).enqueue(new Sync<ProfileResponse>() {
            @Override
            void store(ProfileResponse body) {
                // Only result code 200 writes. On any other code the value stored earlier stays in
                // place.
                if (body.getResult().getCode() == 200)
                    save(shared_pref_file_name, "name", body.getProfileInfo().getName());
            }
        });
        apiInterface.getTimetable(user).enqueue(new Sync<TimetableResponse>() {
            @Override
            void store(TimetableResponse body) {
                // Only the week is stored here. The next three store the whole reply, Status
                // included.
                if (body.getResult().getCode() == 200)
                    save("timetable", "timetable", new Gson().toJson(body.getWeekDetails()));
            }
        });
        apiInterface.getCourses(user).enqueue(new Sync<CoursesResponse>() {
            @Override
            void store(CoursesResponse body) {
                if (body.getResult().getCode() == 200)
                    save("courses", "courses", new Gson().toJson(body));
            }
        });
        apiInterface.getAttendance(user).enqueue(new Sync<AttendanceResponse>() {
            @Override
            void store(AttendanceResponse body) {
                if (body.getResult().getCode() == 200)
                    save("attendance", "attendance", new Gson().toJson(body));
            }
        });
        apiInterface.getExamSchedule(user).enqueue(new Sync<ExamResponse>() {
            @Override
            void store(ExamResponse body) {
                if (body.getResult().getCode() == 200)
                    save("exam", "exam", new Gson().toJson(body));
            }
        });
    }

    /**
     * Stores a good reply; after the last of the five replies or failures, opens MainActivity.
     */
    abstract class Sync<T> implements Callback<T> {
        /**
         * Called only with a non-null body.
         */
        abstract void store(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A reply with no parsed body, such as an HTTP error, skips storing but still counts
            // as finished.
            if (response.body() != null)
                store(response.body());
            done();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A failure counts once, like a reply, so an unreachable server still leads on to
            // MainActivity with whatever was stored before.
            done();
        }
    }

    void save(String file_name, String key, String value) {
        // apply() puts the value in memory at once and writes to disk in the background, so the
        // next screen can read it right away.
        getSharedPreferences(file_name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    void done() {
        // With pre-decrement, the fifth call takes pending from 1 to 0 and is the only one that
        // opens MainActivity.
        if (--pending == 0) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    public static String readFromPreferences(Context context, String preferenceName, String defaultValue) {
        // Reads only the credentials file, whatever key is asked for.
        SharedPreferences sharedPreferences = context.getSharedPreferences(shared_pref_file_name, Context.MODE_PRIVATE);
        return sharedPreferences.getString(preferenceName, defaultValue);
    }
}
