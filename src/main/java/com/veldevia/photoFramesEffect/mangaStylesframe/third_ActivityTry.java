package com.veldevia.photoFramesEffect.mangaStylesframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.SdcardJson;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.backgroundColor;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.frame;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.masks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Frame editor: composes the picked photos into the frame that conf.json describes, and saves the
 * picture among My Creations.
 */
public class third_ActivityTry extends ActionBarActivity {

    private Bitmap mPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_activity_try);

        String[] all_path = getIntent().getStringArrayExtra("all_path");
        int imagecount = getIntent().getIntExtra("imagecount", 0);
        mPicture = compose(third_DataHolder.getLibjson(), all_path, imagecount);
        ((ImageView) findViewById(R.id.third_try_image)).setImageBitmap(mPicture);

        findViewById(R.id.third_try_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Background colour, background image, each photo in its mask's backgroundFrame (cut to the
     * mask image where one is named), then the foreground image on top. Image names are files of
     * the frame's folder.
     */
    private Bitmap compose(SdcardJson conf, String[] paths, int imagecount) {
        // Frame images are read from the app-named folder on external storage, apart from the
        // creations folder.
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.third_app_name));
        // Every rectangle in conf is in these pixels.
        Bitmap picture = Bitmap.createBitmap(conf.getWidth(), conf.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Rect whole = new Rect(0, 0, conf.getWidth(), conf.getHeight());

        backgroundColor color = conf.getBackgroundColor();
        if (color != null) {
            // Opaque; with no colour the background stays transparent.
            canvas.drawColor(Color.rgb(color.getRed(), color.getGreen(), color.getBlue()));
        }
        drawImage(canvas, dir, conf.getBackgroundImageUrl(), whole);
        // Photo i goes into mask i. Extra photos or extra masks are left out.
        for (int i = 0; i < imagecount && i < conf.getMasks().size(); i++) {
            masks mask = conf.getMasks().get(i);
            frame slot = mask.getBackgroundFrame();
            Bitmap photo = BitmapFactory.decodeFile(paths[i]);
            // An unreadable photo leaves its slot empty.
            if (photo != null) {
                Bitmap layer = fill(photo, slot.getWidth(), slot.getHeight());
                // DST_IN keeps the photo only where the mask, stretched to the slot, is opaque.
                // With no mask image the whole rectangle stays.
                drawImage(new Canvas(layer), dir, mask.getMaskImageUrl(), new Rect(0, 0, slot.getWidth(), slot.getHeight()),
                        PorterDuff.Mode.DST_IN);
                // The layer is already slot-sized, so it is drawn unscaled at the slot's corner.
                canvas.drawBitmap(layer, slot.getX(), slot.getY(), null);
            }
        }
        // The foreground is drawn last so it covers the photos.
        drawImage(canvas, dir, conf.getForegroundImageUrl(), whole);
        return picture;
    }

    private static void drawImage(Canvas canvas, File dir, String name, Rect dst) {
        drawImage(canvas, dir, name, dst, PorterDuff.Mode.SRC_OVER);
    }

    private static void drawImage(Canvas canvas, File dir, String name, Rect dst, PorterDuff.Mode mode) {
        // A null name or an unreadable file is skipped without error.
        Bitmap image = name == null ? null : BitmapFactory.decodeFile(new File(dir, name).getPath());
        if (image != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setXfermode(new PorterDuffXfermode(mode));
            // A null source rectangle stretches the whole image to dst, ignoring its aspect.
            canvas.drawBitmap(image, null, dst, paint);
        }
    }

    /**
     * The photo scaled to cover width × height, its middle kept.
     */
    private static Bitmap fill(Bitmap photo, int width, int height) {
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A 1000×500 photo in a 200×200 slot: scale max(0.2, 0.4) = 0.4, source 500×500, left 250,
        // top 0.
        float scale = Math.max((float) width / photo.getWidth(), (float) height / photo.getHeight());
        int srcWidth = Math.round(width / scale);
        int srcHeight = Math.round(height / scale);
        int left = (photo.getWidth() - srcWidth) / 2;
        int top = (photo.getHeight() - srcHeight) / 2;
        new Canvas(layer).drawBitmap(photo, new Rect(left, top, left + srcWidth, top + srcHeight),
                new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return layer;
    }

    private void save() {
        File dir = third_MyCreationsActivity.getCreationsDir(this);
        dir.mkdirs();
        // The time-stamped name keeps saves from overwriting earlier ones.
        File file = new File(dir, "creation_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality of 100 is ignored.
                mPicture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closed in finally so the file is released even when compress throws.
                out.close();
            }
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }
    }
}
