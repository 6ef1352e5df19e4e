/*
 * Covers the frame library screen. Its tabs page between the categories and keep their page when
 * the screen is rebuilt, and each grid cell shows its frame's icon as loaded by Glide. Tapping a
 * frame downloads and unpacks it before the picker opens with that frame's image count. A frame
 * whose archive lacks conf.json ends in an "Error" toast, with the library still in front.
 * assertIcons is the shared check: it compares each cell's shown icon with the icon file the
 * server serves.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.veldevia.cardview.third_JdActivity;
import com.google.samples.apps.iosched.ui.widget.third_SlidingTabLayout;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.InstaMag_Library;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.magsArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsPageThroughTheCategoriesAndUpCloses() throws Exception {
        Journey journey = new Journey();
        third_MainActivity library = journey.library();
        ViewGroup strip = (ViewGroup) ((third_SlidingTabLayout) library.findViewById(R.id.third_sliding_tabs)).getChildAt(0);
        assertEquals("Manga", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("Feature", ((TextView) strip.getChildAt(1)).getText().toString());
        assertTrue(strip.getChildAt(0).isSelected());
        assertIcons(journey, library, "manga1", "manga2");

        // Clicking the second tab moves the pager to item 1, and the selection moves with it from
        // the first tab to the second.
        strip.getChildAt(1).performClick();
        journey.device.run(500);
        assertEquals(1, library.mPager.getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());
        assertIcons(journey, library, "feature1", "feature2");

        // Setting the pager directly also moves the tab selection back, so the strip follows the
        // pager and not only its own clicks.
        library.mPager.setCurrentItem(0);
        journey.device.run(500);
        assertTrue(strip.getChildAt(0).isSelected());

        // The up button, android.R.id.home, finishes the library screen.
        shadowOf(library).clickMenuItem(android.R.id.home);
        assertTrue(library.isFinishing());

        // turned, the screen is rebuilt on the tab that it showed, with that tab's frames
        ActivityController<third_MainActivity> turned = Robolectric.buildActivity(third_MainActivity.class).setup();
        turned.get().mPager.setCurrentItem(1);
        // The pager was left on item 1 before recreate, so the rebuilt screen's visible grid must
        // hold the Feature frames.
        turned.recreate();
        assertIcons(journey, turned.get(), "feature1", "feature2");
    }

    private static void assertIcons(Journey journey, third_MainActivity library, String... frames) {
        GridView grid = Journey.visibleGrid(library);
        // The adapter holds exactly the expected frames before any cell is laid out.
        assertEquals(frames.length, grid.getAdapter().getCount());
        // a cell laid out for each frame, showing its icon once Glide replaces the placeholder
        journey.device.run(300);
        assertEquals(frames.length, grid.getChildCount());
        for (int i = 0; i < frames.length; i++) {
            // Each item's icon field names the icon file for that frame, in grid order.
            assertEquals("http://frameapps.example/icons/" + frames[i] + ".png", ((magsArray) grid.getAdapter().getItem(i)).getIcon());
            ImageView image = (ImageView) grid.getChildAt(i).findViewById(R.id.third_img_lib);
            // The loop runs the device up to 100 times for 100 each while the cell still shows a
            // plain BitmapDrawable, and stops as soon as it shows anything else.
            for (int wait = 0; wait < 100 && image.getDrawable() instanceof BitmapDrawable; wait++) {
                journey.device.run(100);
            }
            Drawable shown = image.getDrawable();
            // With a cross-fade, the loaded image is layer 1 of a TransitionDrawable, so it is
            // unwrapped before comparing.
            if (shown instanceof TransitionDrawable) {
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            // Pixel (5,5) of the shown bitmap must equal the same pixel of the icon file; a
            // placeholder that stayed would fail the cast to GlideBitmapDrawable.
            assertEquals(BitmapFactory.decodeFile("stubs/www/icons/" + frames[i] + ".png").getPixel(5, 5),
                    ((GlideBitmapDrawable) shown).getBitmap().getPixel(5, 5));
        }
    }

    @Test
    public void aFrameIsDownloadedUnpackedAndAsksThePickerForItsPhotos() throws Exception {
        Journey journey = new Journey();
        GridView grid = Journey.visibleGrid(journey.library());
        journey.device.run(300);
        // Child 1 of the Manga tab's grid is its second frame.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog is checked right after the tap, with no run in between, so it shows while the
        // download is under way.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        third_PickGalleryImgsActivity picker = journey.go(third_PickGalleryImgsActivity.class);
        // The picker receives the frame's image count, 2, through its "image" extra.
        assertEquals(2, picker.getIntent().getIntExtra("image", 0));
        assertFalse(progress.isShowing());
        // The frame is unpacked into "Manga Styles Frame" on external storage. conf.json and
        // mask.png stay there, and the downloaded temp.zip is removed.
        File frame = new File(Environment.getExternalStorageDirectory(), "Manga Styles Frame");
        assertTrue(new File(frame, "conf.json").isFile());
        assertTrue(new File(frame, "mask.png").isFile());
        assertFalse(new File(frame, "temp.zip").exists());
    }

    @Test
    public void aFrameWithoutConfJsonShowsErrorAndOpensNothing() throws Exception {
        Journey journey = new Journey();
        third_JdActivity home = journey.home();
        // the apps folder of the server's data has images and no conf.json
        third_DataHolder.setLibrary(new Gson().fromJson("{data:{magazineData:[],mangaData:[{listNameEN:'Manga',"
                + "magsArray:[{icon:'http://frameapps.example/icons/manga1.png',zipUrl:'http://frameapps.example/apps.zip'}]}]}}",
                InstaMag_Library.class));
        GridView grid = Journey.visibleGrid(journey.library(home));
        journey.device.run(300);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The long run gives the download and unpacking time to finish and the toast time to show.
        journey.device.run(3000);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // No picker opens; the library screen is still current.
        assertTrue(journey.device.current instanceof third_MainActivity);
    }
}
