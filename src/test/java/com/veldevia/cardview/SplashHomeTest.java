package com.veldevia.cardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldevia.photoFramesEffect.mangaStylesframe.Journey;
import com.veldevia.photoFramesEffect.mangaStylesframe.R;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_DataHolder;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_MainActivity;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_MyCreationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {

    @Test
    public void splashWelcomesThenOpensHomeWithBothListsLoaded() throws Exception {
        Journey journey = new Journey();
        // Measured from launch, to check the splash's minimum time.
        long start = System.currentTimeMillis();
        journey.device.launch();
        // After 1.5 s the splash still shows its welcome.
        journey.device.run(1500);
        assertEquals("third_SplashActivity: [Welcome to Manga Styles Frame]", Device.screen(journey.device.current));
        journey.go(third_JdActivity.class);
        // Home opens no sooner than 6 s, even when the data arrived earlier.
        assertTrue(System.currentTimeMillis() - start >= 6000);
        // Three apps come from the XML list, and the library's first category is "Feature".
        assertEquals(3, third_DataHolder.getAdds().size());
        assertEquals("Feature", third_DataHolder.getLibrary().getData().getMagazineData().get(0).getListNameEN());
    }

    @Test
    public void homeWaitsForAnAppsListThatComesAfterTheSplashTime() throws Exception {
        // the list's first try times out, and its retry is answered after the splash's 6 s
        AtomicInteger tries = new AtomicInteger();
        // Port 0 takes any free port.
        HttpServer late = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A pool keeps a delayed XML answer from holding up the other requests.
        late.setExecutor(Executors.newCachedThreadPool());
        late.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                // Only .xml requests wait: 3 s on the first try, 4 s after that.
                Thread.sleep(path.endsWith(".xml") ? (tries.incrementAndGet() == 1 ? 3000 : 4000) : 0);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = Files.readAllBytes(new File("stubs/www", path).toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        late.start();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Sends the app's HTTP through this server as a proxy. The old port is kept so it can be
        // restored.
        System.setProperty("http.proxyPort", String.valueOf(late.getAddress().getPort()));
        try {
            third_JdActivity home = new Journey().home();
            // Exactly one retry.
            assertEquals(2, tries.get());
            assertEquals(3, ((ViewGroup) home.findViewById(R.id.third_third_layoutview)).getChildCount());
        } finally {
            if (port == null) {
                System.clearProperty("http.proxyPort");
            } else {
                System.setProperty("http.proxyPort", port);
            }
            late.stop(0);
        }
    }

    @Test
    public void withoutConnectionTheSplashAsksForSettings() throws Exception {
        Device device = new Device();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the connection check reports offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        third_SplashActivity splash = (third_SplashActivity) device.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This App Requires Internet Connection"));
        // Positive opens the system settings and finishes the splash.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        device.run(100);
        assertEquals(Settings.ACTION_SETTINGS, device.otherApps.get(0).getAction());
        assertTrue(splash.isFinishing());

        // The second launch checks the negative button. It finishes without opening anything, so
        // only the settings intent is recorded.
        splash = (third_SplashActivity) device.launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        device.run(100);
        assertTrue(splash.isFinishing());
        assertEquals(1, device.otherApps.size());
    }

    @Test
    public void homeCardsOpenTheirOwnLinkAndSwipeAway() throws Exception {
        Journey journey = new Journey();
        third_JdActivity home = journey.home();
        third_CardContainer cards = (third_CardContainer) home.findViewById(R.id.third_third_layoutview);
        assertEquals(3, cards.getChildCount());

        String[] order = {"Photo Filters", "Sticker Studio", "Collage Maker"};
        String[] links = {"filters.html", "stickers.html", "collage.html"};
        for (int i = 0; i < 3; i++) {
            // The top card is the last child.
            View top = cards.getChildAt(cards.getChildCount() - 1);
            assertEquals(order[i], ((TextView) top.findViewById(R.id.third_third_title)).getText().toString());
            top.performClick();
            journey.device.run(50);
            // Card i's tap is the i-th intent sent to another app.
            Intent browser = journey.device.otherApps.get(i);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://frameapps.example/apps/" + links[i], browser.getDataString());
            // Alternates right, left, right so both listener callbacks run.
            swipe(cards, i % 2 == 0 ? 1 : -1);
            // 600 ms covers the 250 ms dismissal animation and the refill.
            journey.device.run(600);
        }
        // the last card's listener sets the adapter again: the stack starts over
        assertEquals(3, cards.getChildCount());
    }

    static void swipe(View view, int direction) {
        long t = SystemClock.uptimeMillis();
        // Half the width is past the one-third threshold, so the card is dismissed whatever the
        // velocity.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, dx = direction * view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // This first move passes the touch slop, so the container intercepts the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void homeButtonsOpenLibraryCreationsAndMoreApps() throws Exception {
        Journey journey = new Journey();
        third_JdActivity home = journey.home();
        home.findViewById(R.id.third_third_img_camera).performClick();
        journey.go(third_MainActivity.class);
        home.findViewById(R.id.third_third_img_gallery).performClick();
        journey.go(third_MyCreationsActivity.class);
        home.findViewById(R.id.third_third_img_more).performClick();
        journey.go(third_AddActivity.class);
    }

    @Test
    public void moreAppsListsNumberedRowsThatOpenTheirLink() throws Exception {
        Journey journey = new Journey();
        journey.home().findViewById(R.id.third_third_img_more).performClick();
        third_AddActivity more = journey.go(third_AddActivity.class);
        journey.device.run(1000);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.third_third_card_list);
        // The list is numbered from 1, in the reverse order of the home stack.
        String[] names = {"1. Collage Maker", "2. Sticker Studio", "3. Photo Filters"};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.third_third_tv_appname)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.third_third_img_add).getVisibility());
        }
        list.getChildAt(1).performClick();
        assertEquals("http://frameapps.example/apps/stickers.html", shadowOf(more).getNextStartedActivity().getDataString());
        // The up arrow finishes the screen.
        shadowOf(more).clickMenuItem(android.R.id.home);
        assertTrue(more.isFinishing());
    }
}
