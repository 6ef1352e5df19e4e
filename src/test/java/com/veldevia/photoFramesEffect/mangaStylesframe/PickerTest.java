/*
 * Covers the photo picker. It groups storage images under folder headers, caps the picks at the
 * frame's count, and keeps a strip of picks with remove buttons. It also has a "get more" link, a
 * camera path, a flight animation for each pick, and accepts a camera result after being rebuilt.
 * photo, tap, firstPhoto, picks and frame are shared helpers, and EditorTest uses the first three.
 * Every photo is the same image, so the grid's order and grouping depend only on each file's
 * folder and date.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * A copy of one of the server's images, dated so that the later ones are newer.
     */
    static File photo(String path, long age) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a later call reuse a path without failing on the existing copy.
        Files.copy(new File("stubs/www/frames/feature1/bg.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The age is in milliseconds before now: an age of 10000 is newer than 20000, and a
        // negative age dates the file into the future.
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    static void tap(Journey journey, GridView grid, int position) {
        // scrolled to first, as the picks' strip leaves the grid less room
        grid.setSelection(position);
        journey.device.run(100);
        // The child index is the position minus the first visible position: with position 14 and
        // first visible 12, the child is 2.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position,
                grid.getAdapter().getItemId(position));
        // The 700 run gives the pick time to land in the strip.
        journey.device.run(700);
    }

    /**
     * The first cell of the grid that is a photo, not a header or an empty cell.
     */
    static int firstPhoto(GridView grid) {
        int first = 0;
        // Headers and empty cells are disabled. The loop has no upper bound, so the grid must hold
        // at least one enabled cell.
        while (!grid.getAdapter().isEnabled(first)) {
            first++;
        }
        return first;
    }

    static List<String> picks(third_PickGalleryImgsActivity picker) {
        LinearLayout strip = (LinearLayout) picker.findViewById(R.id.third_third_llSelctedImgContainerForActGrid);
        List<String> picks = new ArrayList<String>();
        // The strip's last child is never read, and hidden children are skipped. Each shown pick's
        // tag gives its file path.
        for (int i = 0; i < strip.getChildCount() - 1; i++) {
            if (strip.getChildAt(i).getVisibility() == View.VISIBLE) {
                picks.add(strip.getChildAt(i).getTag().toString());
            }
        }
        return picks;
    }

    @Test
    public void picksUpToTheFramesCountThenConfirms() throws Exception {
        // The ages order the photos: c at 10 s is newest, then b at 20 s, a at 30 s, and root at
        // 40 s.
        File a = photo("Pictures/a.png", 30000), b = photo("DCIM/b.png", 20000), c = photo("DCIM/c.png", 10000);
        File root = photo("root.png", 40000);
        Journey journey = new Journey();
        // Frame 1 of the first tab asks for 2 images.
        third_PickGalleryImgsActivity picker = journey.picker(1);
        assertEquals("Please Select 2 Image(s)", ((TextView) picker.findViewById(R.id.third_txt_count)).getText().toString());

        GridView grid = (GridView) picker.findViewById(R.id.third_third_grid);
        ListAdapter cells = grid.getAdapter();
        List<String> headers = new ArrayList<String>();
        List<Integer> items = new ArrayList<Integer>();
        for (int i = 0; i < cells.getCount(); i++) {
            // getView is called for every position, not only laid-out children, so headers of rows
            // off screen are counted too.
            View cell = cells.getView(i, null, grid);
            TextView header = (TextView) cell.findViewById(R.id.third_third_header);
            if (header != null) {
                headers.add(header.getText().toString());
            } else if (cells.isEnabled(i)) {
                items.add(i);
            }
        }
        // the frame's own images are the newest, in the folder that the download filled
        assertEquals("[Manga Styles Frame, DCIM, Pictures, sdcard]", headers.toString());
        // Per folder, the frame's folder has 3 photos, DCIM 2, Pictures 1 and sdcard 1. Newest
        // first, items 3 and 4 are c and b, item 5 is a, and item 6 is root.
        assertEquals(3 + 2 + 1 + 1, items.size());

        // laid out: no row over the one above it, and a header as wide as the grid
        int columns = grid.getNumColumns();
        // More than two rows of children are laid out, so the row check compares several rows.
        assertTrue(grid.getChildCount() > 2 * columns);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (i >= columns) {
                // Each cell starts at or below the bottom of the cell one row above it, at child i
                // - columns.
                assertTrue(cell.getTop() >= grid.getChildAt(i - columns).getBottom());
            }
            if (cell.findViewById(R.id.third_third_header) != null) {
                assertEquals(grid.getWidth(), cell.getWidth());
            }
        }

        tap(journey, grid, items.get(3));
        tap(journey, grid, items.get(5));
        // Items 3 and 5 are c and a, so the strip keeps the picks in tap order.
        assertEquals("[" + c + ", " + a + "]", picks(picker).toString());
        tap(journey, grid, items.get(6));
        // Item 6, root, is a third pick and is refused.
        assertEquals("You can select only 2 images", ShadowToast.getTextOfLatestToast());
        assertEquals(2, picks(picker).size());

        // the remove button of the first pick
        ViewGroup strip = (ViewGroup) picker.findViewById(R.id.third_third_llSelctedImgContainerForActGrid);
        // Removing the first pick, c, leaves only a.
        strip.getChildAt(0).findViewById(R.id.third_third_ivRemoveSelectedImgForSelImgInflater).performClick();
        journey.device.run(500);
        assertEquals("[" + a + "]", picks(picker).toString());
        picker.findViewById(R.id.third_third_ivConfirm).performClick();
        // Confirming with 1 of 2 picks only shows a toast and opens nothing.
        assertEquals("Please Select 2 images..", ShadowToast.getTextOfLatestToast());

        picker.findViewById(R.id.third_third_btnGetMore).performClick();
        journey.device.run(50);
        // The device records the intents sent to other apps. The first is a view of the picker's
        // third_morelink string.
        assertEquals(Intent.ACTION_VIEW, journey.device.otherApps.get(0).getAction());
        assertEquals(picker.getString(R.string.third_morelink), journey.device.otherApps.get(0).getDataString());

        // the camera app writes its photo where it is asked to
        picker.findViewById(R.id.third_third_ivTakePicFromCamera).performClick();
        journey.device.run(50);
        Intent capture = journey.device.otherApps.get(1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera intent's EXTRA_OUTPUT is the file the picker expects the shot in.
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(root.toPath(), shot.toPath());
        // A RESULT_OK result with no data intent is enough, since the picker reads the file it
        // named.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        journey.device.run(700);
        // The shot joins the strip after a, bringing the picks back to 2.
        assertEquals("[" + a + ", " + shot + "]", picks(picker).toString());

        picker.findViewById(R.id.third_third_ivConfirm).performClick();
        third_ActivityTry editor = journey.go(third_ActivityTry.class);
        // The editor gets the picked paths in strip order, together with the count and the frame's
        // data name and position.
        assertArrayEquals(new String[] {a.getPath(), shot.getPath()}, editor.getIntent().getStringArrayExtra("all_path"));
        assertEquals(2, editor.getIntent().getIntExtra("imagecount", 0));
        assertEquals("magazineData", editor.getIntent().getStringExtra("dataName"));
        assertEquals(0, editor.getIntent().getIntExtra("pos", -1));
    }

    @Test
    public void aPickFliesOnWhenItsImageLoadsDuringTheFlight() throws Exception {
        // An age of 0 makes this the newest photo, so it is the first photo cell.
        photo("DCIM/flight.png", 0);
        Journey journey = new Journey();
        third_PickGalleryImgsActivity picker = journey.picker(1);
        GridView grid = (GridView) picker.findViewById(R.id.third_third_grid);
        int first = firstPhoto(grid);
        // no frame runs, so the flight can't end before Glide sets the flying copy's image
        ShadowView.setUseRealViewAnimations(true);
        try {
            grid.performItemClick(grid.getChildAt(first), first, grid.getAdapter().getItemId(first));
            ImageView copy = (ImageView) picker.findViewById(R.id.third_third_ivAnimatedImgForAnimatedImgInflater);
            // Glide loads off the main thread, so the loop sleeps for real and idles the main
            // looper, up to 500 times 20 ms, until the flying copy has an image.
            for (int wait = 0; wait < 500 && copy.getDrawable() == null; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(copy.getDrawable() != null);
            // The copy still carries its TranslateAnimation, so the flight has not ended while its
            // image was set.
            assertTrue(copy.getAnimation() instanceof TranslateAnimation);

            // a second pick while the first is in flight: both land
            frame(picker);
            journey.device.run(100);
            frame(picker);
            grid.performItemClick(grid.getChildAt(first + 1), first + 1, grid.getAdapter().getItemId(first + 1));
            // Fifty frames, each followed by a run of 20, let both flights finish.
            for (int frame = 0; frame < 50; frame++) {
                frame(picker);
                journey.device.run(20);
            }
            assertEquals(2, picks(picker).size());
        } finally {
            // The shadow setting is reset even when an assertion fails, so later tests keep the
            // default view animations.
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /**
     * Draws the screen as a frame of the device does, which runs the animations of the views shown.
     */
    static void frame(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // View animations step by the attach info's drawing time. These hidden fields are reached
        // through reflection and set to the current uptime.
        ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        // The screen is drawn into an off-screen bitmap of its own size; only the draw's side
        // effects on the animations matter.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aCameraPhotoLandsInAPickerRebuiltWhileTheCameraWasOpen() throws Exception {
        Journey journey = new Journey();
        // An "image" extra of 1 makes this picker ask for one image.
        Intent frame = new Intent(RuntimeEnvironment.getApplication(), third_PickGalleryImgsActivity.class).putExtra("image", 1);
        // The picker is built directly rather than through Journey; the journey is still needed
        // for its device, which records the camera intent.
        ActivityController<third_PickGalleryImgsActivity> controller = Robolectric.buildActivity(third_PickGalleryImgsActivity.class, frame).setup();
        third_PickGalleryImgsActivity picker = controller.get();
        picker.findViewById(R.id.third_third_ivTakePicFromCamera).performClick();
        journey.device.run(50);
        // The first intent sent to another app is the camera's, and its output path is where the
        // shot is written.
        File shot = new File(((Uri) journey.device.otherApps.get(0).getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(new File("stubs/www/frames/feature1/bg.png").toPath(), shot.toPath());

        // the process is killed while the camera app is in front, and the picker is rebuilt
        Bundle state = new Bundle();
        // The state is saved and the static selectedMediaBitmapPath is cleared, so the rebuilt
        // picker can only find the output path in the saved Bundle.
        controller.saveInstanceState(state);
        third_PickGalleryImgsActivity.selectedMediaBitmapPath = null;
        picker = Robolectric.buildActivity(third_PickGalleryImgsActivity.class, frame).setup(state).get();
        // The result reaches the rebuilt picker directly, with request code 2 and no data intent.
        picker.onActivityResult(2, Activity.RESULT_OK, null);
        journey.device.run(700);
        assertEquals("[" + shot + "]", picks(picker).toString());
    }
}
