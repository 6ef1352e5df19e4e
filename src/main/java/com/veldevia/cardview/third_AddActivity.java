/*
 * Shows a screen titled "More" that lists the shared promoted-app list in a vertical RecyclerView
 * backed by third_Adapter_Add. The action bar's home button closes the screen.
 */
package com.veldevia.cardview;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;

import com.veldevia.photoFramesEffect.mangaStylesframe.R;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_DataHolder;

public class third_AddActivity extends ActionBarActivity {

    ImageView add1, add2;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up/home action only finishes this activity, which returns to whichever screen
        // started it.
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_third_activity_add);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("More");

        RecyclerView recList = (RecyclerView) findViewById(R.id.third_third_card_list);
        // Tells RecyclerView that adapter changes won't change its own size, so it can skip
        // re-measuring itself.
        recList.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);
        // Any exception while reading the shared list is swallowed here, which leaves the
        // RecyclerView without an adapter, so it shows nothing.
        try {
            // throws when the list has not been loaded, skipping the adapter
            third_DataHolder.getAdds().size();
            third_Adapter_Add adap = new third_Adapter_Add(third_AddActivity.this, recList, third_DataHolder.getAdds());
            recList.setAdapter(adap);
        } catch (Exception e) {
        }
    }
}
