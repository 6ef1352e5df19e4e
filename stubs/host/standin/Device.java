/*
 * Stand-in for the device's part in running the app under Robolectric: it starts the server
 * stand-in and points the JVM's HTTP proxy at it, registers the MediaStore stand-in, launches the
 * manifest's launcher activity, runs the main looper in real time, starts each activity that the
 * app starts, as the device would, and tells what a screen shows.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class Device {

    /**
     * The activity on screen: the one started last.
     */
    public Activity current;
    /**
     * Intents that the app started for other apps (browser, camera, Settings), in order.
     */
    public final List<Intent> otherApps = new ArrayList<Intent>();

    public Device() throws IOException {
        if (System.getProperty("http.proxyPort") == null) {
            int port = FrameServer.start(0, new File("stubs/www")).getAddress().getPort();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The earlier activity is not paused or stopped here, as it would be on a device when
            // another one starts.
            current = Robolectric.buildActivity(type, intent).setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for about ms of real time, starting what the app starts meanwhile.
     */
    public void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs until the screen is an activity of that type, for ms of real time at the most.
     */
    public boolean runUntil(Class<? extends Activity> type, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!type.isInstance(current) && System.currentTimeMillis() < end) {
            step();
        }
        return type.isInstance(current);
    }

    private void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Only intents naming a component of this app start an activity here; a device would
            // also resolve implicit intents to the app's own activities.
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            } else {
                otherApps.add(next);
            }
        }
    }

    /**
     * The activity's name and the texts that it shows.
     */
    public static String screen(Activity activity) {
        List<String> texts = new ArrayList<String>();
        texts(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + ": " + texts;
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
