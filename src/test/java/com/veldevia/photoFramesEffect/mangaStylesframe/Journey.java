/*
 * Walks the app from launch to the library and then to the photo picker, so each screen is reached
 * as a user would reach it. go is the shared wait: it asks the device to run until an activity of
 * the given type is current, and otherwise fails with a message naming the screen that is shown.
 * picker calls library(), which launches through home(), so each call starts the app again.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.veldevia.cardview.third_JdActivity;

import standin.Device;

/**
 * The user's way through the app, from its start, on the stand-in device.
 */
public class Journey {

    public final Device device;
    /**
     * Set only by home(), so it stays null until this journey has launched the app.
     */
    public third_JdActivity home;

    public Journey() throws Exception {
        device = new Device();
    }

    public <T extends Activity> T go(Class<T> type) {
        assertTrue("no " + type.getSimpleName() + " on " + Device.screen(device.current), device.runUntil(type, 20000));
        // The cast relies on the assertion above, so it only runs once device.current is of the
        // asked type.
        return type.cast(device.current);
    }

    public third_JdActivity home() {
        device.launch();
        home = go(third_JdActivity.class);
        return home;
    }

    public third_MainActivity library() {
        return library(home());
    }

    public third_MainActivity library(third_JdActivity home) {
        home.findViewById(R.id.third_third_img_camera).performClick();
        return go(third_MainActivity.class);
    }

    /**
     * Taps a frame of the shown library page and waits for the picker.
     */
    public third_PickGalleryImgsActivity picker(int frame) {
        GridView grid = visibleGrid(library());
        device.run(300);
        // The frame index serves as the child index, the position and the id alike. It must
        // therefore name a cell that is already laid out in the visible grid.
        grid.performItemClick(grid.getChildAt(frame), frame, frame);
        third_PickGalleryImgsActivity picker = go(third_PickGalleryImgsActivity.class);
        device.run(500);
        return picker;
    }

    public static GridView visibleGrid(third_MainActivity library) {
        // The pager's current item is used as an index into the fragment manager's list, so this
        // finds the shown page only while that list keeps the pages' order.
        View page = library.getSupportFragmentManager().getFragments().get(library.mPager.getCurrentItem()).getView();
        return (GridView) page.findViewById(R.id.third_scroll);
    }
}
