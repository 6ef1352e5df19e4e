/*
 * Drives the path from a picked photo to a saved creation. One photo is placed on storage, frame 0
 * of the library is chosen, and the photo is picked and confirmed. The editor's composed picture
 * is then checked pixel by pixel. Saving writes one file to the creations folder and announces it
 * with a toast, and the creations screen then lists that same path.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @Test
    public void editorComposesTheFrameAndSavesAmongMyCreations() throws Exception {
        // the photo, a solid light green, newer than the frame: the first of the grid
        PickerTest.photo("DCIM/photo.png", -3600000);
        Journey journey = new Journey();
        third_PickGalleryImgsActivity picker = journey.picker(0);
        GridView grid = (GridView) picker.findViewById(R.id.third_third_grid);
        int first = PickerTest.firstPhoto(grid);
        PickerTest.tap(journey, grid, first);
        picker.findViewById(R.id.third_third_ivConfirm).performClick();
        third_ActivityTry editor = journey.go(third_ActivityTry.class);

        // manga1: 300 × 400, its photo in 40,40 220 × 320 cut to an ellipse, under a dark border
        Bitmap picture = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.third_try_image)).getDrawable()).getBitmap();
        assertEquals(300, picture.getWidth());
        assertEquals(400, picture.getHeight());
        // The sample points are placed in turn. (5,200) lies in the border. (35,200) is just left
        // of the photo's box, which starts at x 40. (45,45) is inside the box but outside the
        // ellipse near its corner. (150,200) is the ellipse's centre, 40 + 220/2 and 40 + 320/2,
        // so it shows the photo's green.
        assertEquals(0xFF212121, picture.getPixel(5, 200));
        assertEquals(0xFFFFF59D, picture.getPixel(35, 200));
        assertEquals(0xFFFFF59D, picture.getPixel(45, 45));
        assertEquals(0xFFC8E6C9, picture.getPixel(150, 200));

        editor.findViewById(R.id.third_try_save).performClick();
        File[] saved = third_MyCreationsActivity.getCreationsDir(editor).listFiles();
        // The count of 1 needs the creations folder to hold nothing but this one save.
        assertEquals(1, saved.length);
        assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        // Decoding the saved file shows that it holds the composed picture itself, with the
        // photo's green at the centre.
        assertEquals(0xFFC8E6C9, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(150, 200));

        // journey.home was set when picker(0) went through library() and home(), so the same home
        // screen opens the creations list.
        journey.home.findViewById(R.id.third_third_img_gallery).performClick();
        third_MyCreationsActivity creations = journey.go(third_MyCreationsActivity.class);
        GridView grid2 = (GridView) creations.findViewById(R.id.third_grid_creations);
        assertEquals(1, grid2.getAdapter().getCount());
        assertEquals(saved[0].getPath(), grid2.getAdapter().getItem(0));
        assertTrue(new File(saved[0].getPath()).length() > 0);
    }
}
