package com.veldevia.photoFramesEffect.mangaStylesframe;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class third_MySingleton {
    private static third_MySingleton mInstance;
    private RequestQueue mRequestQueue;

    private third_MySingleton(Context context) {
        // The application context keeps the queue from holding an activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so concurrent first calls make one queue. The context of later calls is
     * ignored.
     */
    public static synchronized third_MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new third_MySingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
