package com.veldevia.photoFramesEffect.mangaStylesframe;

import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;

/**
 * Base of the screens that lay their content out below their own toolbar.
 */
public abstract class third_BaseActivity extends ActionBarActivity {

    /**
     * The theme's action bar height in pixels.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        // true follows theme references down to the final dimension.
        getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
        return TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
    }
}
