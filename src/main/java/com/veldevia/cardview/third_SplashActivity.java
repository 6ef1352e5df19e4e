/*
 * Plays an intro animation while a six-second timer and a background data load run side by side,
 * and moves on to third_JdActivity only after both have finished. The load fetches an XML list of
 * promoted apps through Volley and a JSON library description through URLConnection and Gson, then
 * stores both in third_DataHolder. The timerdone and datadone flags are set by the timer callback
 * and by onPostExecute, and whichever finishes second sees the other flag at 1 and starts the home
 * screen. With no connection, a dialog either opens the system settings or closes the screen.
 */
package com.veldevia.cardview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.veldevia.photoFramesEffect.mangaStylesframe.R;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.InstaMag_Library;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_DataHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class third_SplashActivity extends Activity {

    private ImageView img;
    private TextView tv;
    private Timer timer;
    /**
     * Both flags are read and written only on the UI thread, through runOnUiThread and
     * onPostExecute, so the two completion paths never interleave.
     */
    private int timerdone = 0, datadone;
    private KenBurnsView splash;

    /**
     * Each "app" element in the XML yields one map holding the values of its three child tags
     * named below.
     */
    public static final String KEY_app = "app"; // parent node
    public static final String KEY_appname = "appname";
    public static final String KEY_image = "image";
    public static final String KEY_link = "link";
    /**
     * Filled by the Volley listener and handed to third_DataHolder in onPostExecute.
     */
    ArrayList<HashMap<String, String>> adds;

    /**
     * Slides the image in from the top, then fades the text in over 500 ms once that slide ends.
     */
    private void animation() {

        img.setAlpha(1.0f);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.third_third_translate_top_to_center);
        img.startAnimation(animation);

        // Listener for callback
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {

            }

            public void onAnimationRepeat(Animation arg0) {

            }

            public void onAnimationEnd(Animation arg0) {
                tv.setVisibility(View.VISIBLE);
                ObjectAnimator objectanimator = ObjectAnimator.ofFloat(tv, "alpha", 0.0F, 1.0F);
                objectanimator.setDuration(500L);
                objectanimator.start();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_third_activity_splash);


        timer = new Timer();
        // The TimerTask runs on the Timer's own thread, so the check is posted to the UI thread,
        // where it shares the flags with onPostExecute.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerdone = 1;
                        // If the data isn't ready yet, only the flag is set, and onPostExecute
                        // starts the home screen later.
                        if (datadone == 1) {

                            splash.pause();
                            timer.cancel();
                            Intent i = new Intent(third_SplashActivity.this, third_JdActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            // Finishing removes the splash, so pressing Back from the home screen
                            // doesn't return here.
                            finish();
                            datadone = 0;
                        }
                    }
                });

            }
        }, 6000);

       tv = (TextView) findViewById(R.id.third_third_tv);
       img = (ImageView) findViewById(R.id.third_third_img);
       splash = (KenBurnsView) findViewById(R.id.third_third_splash);

        // The font file must exist in the app's assets, since createFromAsset fails on a missing
        // file.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "KingsButcher-Regular.otf");
       tv.setTypeface(myTypeface);
       tv.setText("Welcome to " + getString(R.string.third_app_name));
        animation();
         third_Connection_Detect connect = new third_Connection_Detect(getApplicationContext());


        // Check if Internet present
        if (connect.isConnectingToInternet()) {

            new LoadData().execute();
        } else {
            // without the data the timer can't open home
            timer.cancel();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("This App Requires Internet Connection. Please Connect to Working Internet Connection!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.dismiss();
                            // The splash finishes right after opening settings, so nothing here
                            // resumes once the user comes back.
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                            finish();

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            finish();
                        }
                    });
            AlertDialog alertdialog = builder.create();
            alertdialog.show();
        }
    }


    /**
     * Runs both downloads off the UI thread and returns the parsed library, while the app list
     * travels back through the adds field.
     */
    class LoadData extends AsyncTask<String, Void, InstaMag_Library> {

        @Override
        protected InstaMag_Library doInBackground(String... params) {

            // A fresh list is created on each run; Volley delivers its response on the main
            // thread, so the list is filled there while this background thread waits on the latch.
            adds = new ArrayList<HashMap<String, String>>();
            // A latch of one, released by either the success listener or the error listener, so
            // the await below returns once Volley calls either one.
            final CountDownLatch addsDone = new CountDownLatch(1);
            RequestQueue queue = Volley.newRequestQueue(third_SplashActivity.this);
            String url = "http://frameapps.example/PhotoFrame%20Studio.xml";
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    third_XMLParser parser = new third_XMLParser();
                    Document doc = parser.getDomElement(response);
                    // Each "app" element becomes one map; a document with none leaves the list
                    // empty, and third_JdActivity's index-0 access then throws.
                    NodeList nl1 = doc.getElementsByTagName(KEY_app);
                    for (int k = 0; k < nl1.getLength(); k++){
                        HashMap<String, String> map = new HashMap<String, String>();
                        Element e = (Element) nl1.item(k);
                        map.put(KEY_appname, parser.getValue(e, KEY_appname));
                        map.put(KEY_image, parser.getValue(e, KEY_image));
                        map.put(KEY_link, parser.getValue(e, KEY_link));
                        adds.add(map);
                    }
                    addsDone.countDown();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("error", "error");
                    // Counting down on error too means a failed request still ends the wait, with
                    // adds left empty.
                    addsDone.countDown();
                }
            });
            queue.add(stringRequest);

            InstaMag_Library result = null;
            try {
                // Any failure here, from the network to the JSON syntax, is only logged and leaves
                // result null.
                URL libraryUrl = new URL(getResources().getString(R.string.third_library_url));
                URLConnection con = libraryUrl.openConnection();
                InputStream in = con.getInputStream();
                String encoding = con.getContentEncoding();
                // When the connection reports no content encoding, the body is decoded as UTF-8.
                encoding = encoding == null ? "UTF-8" : encoding;
                String json = IOUtils.toString(in, encoding);
                in.close();

                Gson gson = new Gson();
                result = gson.fromJson(json, InstaMag_Library.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // home reads the list as it starts, so its answer is awaited too
            try {
                addsDone.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return result;
        }


        @Override
        protected void onPostExecute(InstaMag_Library result) {
            super.onPostExecute(result);
            // The holder must be filled before the home screen starts below; because the timer
            // check also runs on the UI thread, it can't run partway through this method.
            datadone = 1;
            third_DataHolder.setAdds(adds);
            third_DataHolder.setLibrary(result);
            // If the six seconds haven't passed yet, the timer callback starts the home screen
            // instead.
            if (timerdone == 1) {

                splash.pause();
                timer.cancel();
                Intent i = new Intent(third_SplashActivity.this, third_JdActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                timerdone = 0;
            }
        }

    }
}
