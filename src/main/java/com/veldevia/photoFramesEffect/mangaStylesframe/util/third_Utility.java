package com.veldevia.photoFramesEffect.mangaStylesframe.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the app's font, from its assets, on dialog texts.
 */
public class third_Utility {

    private static Typeface font(Context context) {
        // A new Typeface is loaded on every call, and the asset must exist.
        return Typeface.createFromAsset(context.getAssets(), "KingsButcher-Regular.otf");
    }

    public static void setHeaderFont(Context context, TextView textView) {
        textView.setTypeface(font(context), Typeface.BOLD);
    }

    public static void setFont(Context context, TextView textView) {
        textView.setTypeface(font(context));
    }
}
