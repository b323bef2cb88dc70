package com.zennorel.dishantsheth.vu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as its host: the MAIN/LAUNCHER activity, then
 * each screen that it opens, against the server at ApiClient's base URL. Prints the screen that
 * shows with its visible texts and writes its picture to target/screen.png. Run it alone:
 * mvn -q test -Dtest=StartApp [-Dregno=... -Dpassword=... to sign in]; the test suite skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<?> screen = LoadingScreen.class;
        Activity activity = null;
        // At most 5 screens, so two screens that keep opening each other cannot loop forever.
        for (int hop = 0; screen != null && hop < 5; hop++) {
            // Each screen gets the intent that started it; the first gets MAIN/LAUNCHER as Android
            // would send.
            activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            intent = settle(activity);
            // Sign in only when Login opened nothing on its own and a regno was given; the
            // password defaults to empty.
            if (intent == null && activity instanceof Login && System.getProperty("regno") != null) {
                ((Login) activity).signIn(System.getProperty("regno"), System.getProperty("password", ""));
                intent = settle(activity);
            }
            screen = intent == null ? null : Class.forName(intent.getComponent().getClassName());
        }
        // activity is never null here, because the loop runs at least once with LoadingScreen.
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // At xhdpi (2 px per dp), the 360 x 640 dp screen from @Config gives a 720 x 1280 px
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /** Runs the main thread for up to 3 s, until the activity opens another screen. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // 150 rounds of 20 ms give 3 s of main-looper time. The real sleep lets background work,
        // such as network calls, finish in between.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null)
                return next;
            Thread.sleep(20);
        }
        return null;
    }

    private static void print(View view) {
        // Hidden views are skipped, and so are all of their children.
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so input boxes still show up.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null)
                System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
