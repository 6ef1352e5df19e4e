/*
 * Fetches text from a URL, or reads a conf.json file from a directory, and reports the result to
 * the rest of the app as a local broadcast. There are three entry points: a Volley request, an
 * AsyncTask using HttpURLConnection, and an AsyncTask that reads the file. Each ends in
 * sendLocalBroadcast, which packs a status and the text into a REMOTE_DATA_INTENT intent. The url
 * field set in the constructor serves as a web address for the two network paths and as the parent
 * directory for the file path.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class third_GetRemoteData {
    private static final String TAG = "GetRemoteData";
    private String url="";
    private Context mContext;

    public third_GetRemoteData(Context context, String url) {
        this.mContext = context;
        this.url=url;
        Log.i(TAG, url);
    }

    /**
     * Queues a GET on the request queue obtained from third_MySingleton for this context. Volley
     * delivers onResponse or onErrorResponse on the main thread, and each turns the outcome into a
     * broadcast.
     */
    public void FeatchRemoteDataVolley() {
        RequestQueue requestQueue = third_MySingleton.getInstance(mContext).getRequestQueue();
        StringRequest getReq = new StringRequest(com.android.volley.Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {


                        Log.i(TAG, response);
                        sendLocalBroadcast(third_Constant.SUCCESS, response);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
                // The error text is the VolleyError's toString, sent with status ERROR so that
                // receivers can tell it apart from a response body.
                sendLocalBroadcast(third_Constant.ERROR, error.toString());
            }
        });
        // Initial timeout in milliseconds; the library's default retry count and backoff
        // multiplier decide how many extra attempts follow and how the timeout grows between them.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        getReq.setRetryPolicy(policy);
        requestQueue.add(getReq);
    }

    public void FeatchRemoteData() {
        new service().execute();
    }

    public void fetchjsonfromsdcard() {
        new getjson().execute();
    }


    /**
     * LocalBroadcastManager delivers only to receivers registered in this process, so listeners
     * must register for REMOTE_DATA_INTENT through the same manager.
     */
    private  void sendLocalBroadcast(int status, String msg) {
        Intent intent = new Intent(third_Constant.REMOTE_DATA_INTENT);
        intent.putExtra(third_Constant.STATUS, status);
        intent.putExtra(third_Constant.SERVICE_RESPONSE, msg);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public class service extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String response = "";
            try {
                URL myurl = new URL(url);
                HttpURLConnection con = (HttpURLConnection) myurl
                        .openConnection();
                response = readStream(con.getInputStream());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            sendLocalBroadcast(third_Constant.SUCCESS, s);
        }
    }

    class getjson extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String text = null;
                try {
                    // Treats url as a directory and looks for conf.json inside it; a missing file
                    // throws, which leaves text null.
                    File yourFile = new File(url, "conf.json");

                    // read the whole file through a memory-mapped buffer
                    FileInputStream stream = new FileInputStream(yourFile);
                    try {
                        FileChannel fc = stream.getChannel();
                        // Maps the whole file, from offset 0 to its size, and decodes it with the
                        // platform default charset in one step.
                        MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                        text = Charset.defaultCharset().decode(bb).toString();
                    } finally {
                        stream.close();
                    }
                } catch(Exception e) {}
            return text;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null result, meaning the file could not be opened or read, becomes an ERROR
            // broadcast with the text "Error".
            if (s != null)
                sendLocalBroadcast(third_Constant.SUCCESS, s);
            else
                sendLocalBroadcast(third_Constant.ERROR, "Error");
        }
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so "a\nb" comes back as
     * "ab". On an IOException the text read so far is returned, and the reader is closed in every
     * case.
     */
    private String readStream(InputStream in) {
        BufferedReader reader = null;
        String response = "";
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                response += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }
}
