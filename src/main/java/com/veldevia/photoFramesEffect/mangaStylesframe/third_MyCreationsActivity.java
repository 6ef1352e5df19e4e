package com.veldevia.photoFramesEffect.mangaStylesframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.widget.GridView;

import com.veldevia.photoFramesEffect.mangaStylesframe.adapter.third_Grid_Creations_Adapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * My Creations: a grid of the saved pictures, newest first.
 */
public class third_MyCreationsActivity extends ActionBarActivity {

    /**
     * Apart from the frame folder, which each download empties.
     */
    public static File getCreationsDir(Context context) {
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.third_app_name) + " Creations");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_activity_my_creations);

        ArrayList<String> file_paths = new ArrayList<String>();
        // Null when the folder does not exist yet or cannot be read; the grid is then empty.
        File[] files = getCreationsDir(this).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // b before a puts the newest first. Equal times fall back to the name,
                    // descending, so the order is always the same.
                    int byTime = Long.compare(b.lastModified(), a.lastModified());
                    return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
                }
            });
            for (File file : files) {
                file_paths.add(file.getPath());
            }
        }
        GridView grid = (GridView) findViewById(R.id.third_grid_creations);
        grid.setAdapter(new third_Grid_Creations_Adapter(this, file_paths));
    }
}
