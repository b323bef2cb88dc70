package com.zennorel.dishantsheth.vu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import portal.stub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in runs in-process and ApiClient points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {
    /**
     * The server is started on the first test and reused by the tests that follow.
     */
    private static HttpServer server;

    @Before
    public void startPortal() throws Exception {
        if (server == null)
            server = PortalServer.start(0, Paths.get("stubs", "data.json"));
        // This is set before every test because some tests point the base URL elsewhere.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Runs the main thread until the condition holds, as the replies come in. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Polls for up to 10 s. Each round runs the main looper for 20 ms, then sleeps 10 ms so
        // network threads can deliver replies.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call())
                return;
        }
        fail("timed out");
    }

    /** Runs the main thread until every request sent so far has been answered and handled. */
    static void settle() throws Exception {
        // Waits until OkHttp reports no running calls, then idles the looper so the callbacks
        // those calls posted run too.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) ApiClient.getApiClient().callFactory();
        await(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points ApiClient at a server that answers every call with HTTP 404. */
    static void serverAnswersNotFound() {
        // Same server, with only the path prefix changed.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:" + server.getAddress().getPort() + "/none/");
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) throws Exception {
        // setup() takes the activity to resumed, and the short idle runs whatever it posted while
        // starting.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return activity;
    }

    static <T extends Activity> T launch(Class<T> screen) throws Exception {
        return launch(screen, null);
    }

    /** The next activity that the activity started. */
    static Intent started(Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // The array lets the lambda hand back the intent. getNextStartedActivity removes each
        // intent it returns, so a started intent is seen only once.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The next screen that the activity started, which must be the given one. */
    static Intent next(Activity activity, Class<?> screen) throws Exception {
        Intent intent = started(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Signs in through Login and syncs through LoadingScreen, as a new user would. */
    static void signIn(String regno, String password) throws Exception {
        Login login = launch(Login.class);
        login.regno.setText(regno);
        login.password.setText(password);
        login.sign_in.performClick();
        // Started activities are only recorded, so LoadingScreen is launched by hand from Login's
        // intent, and it must go on to MainActivity.
        next(launch(LoadingScreen.class, next(login, LoadingScreen.class)), MainActivity.class);
    }

    static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes an off-screen position get bound, and the wait lasts until its
        // holder exists.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
