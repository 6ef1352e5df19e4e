/*
 * Shows one library category as a grid of icons. When an icon is tapped, it downloads that entry's
 * zip, unpacks it into a folder on external storage and opens the gallery picker. The constructor
 * reads both category lists from third_DataHolder and saves the position in the arguments.
 * onCreateView reads the position back and finds the category named by
 * third_MainActivity.Key[pos]. A tap starts DownloadTask; its finishing step registers
 * mRemoteDataReceiver and asks third_GetRemoteData to read the unpacked JSON. The receiver
 * unregisters itself, parses the reply, stores it and starts the picker.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.veldevia.photoFramesEffect.mangaStylesframe.R;
import com.veldevia.photoFramesEffect.mangaStylesframe.adapter.third_Library_Adapter;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.magazineData;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.magsArray;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.mangaData;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.SdcardJson;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_Constant;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_DataHolder;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_GetRemoteData;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_MainActivity;
import com.veldevia.photoFramesEffect.mangaStylesframe.third_PickGalleryImgsActivity;
import com.veldevia.photoFramesEffect.mangaStylesframe.ziputil.third_DecompressZip;
import com.veldevia.photoFramesEffect.mangaStylesframe.ziputil.third_DownloadFile;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.List;

public class third_Library_Fragment extends Fragment {
    /**
     * Index into third_MainActivity.Key. It is also compared with the number of magazine
     * categories to decide which group a tap belongs to.
     */
    private int pos = 0;
    protected ProgressDialog mProgressDialog;
    private GridView grid;
    private List<magazineData> magazineData;
    private List<mangaData> mangaData;
    /**
     * The list shown in the grid. The adapter and the click listener share it, so a tapped grid
     * position is an index into this same list.
     */
    List<magsArray> list_mags;

    /**
     * Set on each tap to "magazineData" or "mangaData" and read later by the receiver when it
     * starts the picker.
     */
    private String dataName;
    @SuppressWarnings("unused")
    private Context mcontext;

    /**
     * Android rebuilds a fragment after a configuration change with the public no-argument
     * constructor, and then hands it the arguments saved with it, which hold the position.
     */
    public third_Library_Fragment() {
        this(0);
    }

    public third_Library_Fragment(int position) {
        pos = position;
        // Both lists are read here, so the library in third_DataHolder must already be loaded
        // whenever this fragment is constructed. That includes a rebuild through the no-argument
        // constructor.
        magazineData = third_DataHolder.getLibrary().getData().getMagazineData();
        mangaData = third_DataHolder.getLibrary().getData().getMangaData();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.third_fragment_library, container,
                false);
        // Taking pos from the arguments rather than the field keeps the right category after the
        // fragment is recreated.
        pos = getArguments().getInt("pos");
        AdView mAdView = (AdView) view.findViewById(R.id.third_adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The receiver uses this application context to unregister itself, show toasts and start
        // the picker.
        mcontext = getActivity().getApplicationContext();
        grid = (GridView) view.findViewById(R.id.third_scroll);
        // Walks both groups with one index: indices below the magazine count select magazine
        // categories, and the rest select mangaData at all minus that count. For example, with 3
        // magazine and 2 manga categories, all=3 reads mangaData.get(0) and all=4 reads
        // mangaData.get(1). A later match overwrites an earlier one, so the last matching name
        // wins. With no match, the first manga list stays chosen.
        for (int all = 0; all < magazineData.size() + mangaData.size(); all++) {
            if (all < magazineData.size()) {
                if (third_MainActivity.Key[pos].equalsIgnoreCase(magazineData.get(all).getListNameEN()))
                    list_mags = magazineData.get(all).getMagsArray();
            } else {
                if (third_MainActivity.Key[pos].equalsIgnoreCase(mangaData.get(all - magazineData.size()).getListNameEN()))
                    list_mags = mangaData.get(all - magazineData.size()).getMagsArray();
            }
            // fall back to the first manga list until a matching category is found
            if (list_mags == null) {
                list_mags = mangaData.get(0).getMagsArray();
            }
        }
        // Built with the activity context; the adapter keeps this exact list.
        third_Library_Adapter adapter = new third_Library_Adapter(getActivity(), list_mags);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // execute returns at once and onPostExecute runs later on the main thread, so
                // dataName is always set before the receiver can read it.
                new DownloadTask().execute(list_mags.get(position).getZipUrl());
                // Decides the group by pos rather than by which list matched. With 3 magazine
                // categories, pos 0 to 2 give magazineData and pos 3 and up give mangaData.
                if (pos < magazineData.size()) {
                    dataName = "magazineData";
                } else {
                    dataName = "mangaData";
                }
            }
        });
        return view;
    }

    private class DownloadTask extends AsyncTask<String, Void, Void> {


        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background step. The dialog cannot be cancelled,
            // so it stays up until dismissProgress is called.
            showProgress();
        }

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            try {
                // Any exception is caught and discarded, so onPostExecute still runs and reads
                // whatever JSON is in the folder.
                downloadAllAssets(url);
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // the user has left the screen, and the fragment with it
            if (getActivity() == null)
                return;

            // The same folder path that downloadAllAssets builds and unpacks into.
            String dir = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.third_app_name);

            // Registration comes before the fetch so that the reply broadcast finds the receiver
            // in place.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRemoteDataReceiver,
                    new IntentFilter(third_Constant.REMOTE_DATA_INTENT));
            new third_GetRemoteData(getActivity(), dir).fetchjsonfromsdcard();

        }

    }

    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters on the first reply, so each tap gets one delivery; the next tap
            // registers it again in onPostExecute.
            LocalBroadcastManager.getInstance(mcontext).unregisterReceiver(mRemoteDataReceiver);
            String response = intent.getStringExtra(third_Constant.SERVICE_RESPONSE);
            // A missing extra defaults to ERROR and is treated as failure, and the response text
            // is shown in a toast.
            int status = intent.getIntExtra(third_Constant.STATUS, third_Constant.ERROR);
            Gson gson = new Gson();
            // Runs before parsing, so the dialog closes on the success path and on every failure
            // path.
            dismissProgress();
            try {
                if (status == third_Constant.SUCCESS) {
                    SdcardJson result = gson.fromJson(response, SdcardJson.class);
                    third_DataHolder.setLibjson(result);
                    // Passes the picker the number of photos to pick, the group name and the
                    // category position.
                    startActivity(new Intent(mcontext, third_PickGalleryImgsActivity.class).putExtra("image", result.getImageCount())
                            .putExtra("dataName", dataName)
                            .putExtra("pos", pos));
                } else {
                    Toast.makeText(mcontext, response, Toast.LENGTH_LONG).show();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Toast.makeText(mcontext, "Error", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mcontext, "Error", Toast.LENGTH_LONG).show();
            }


        }
    };

    protected void showProgress() {

        // A new dialog on every call; the previous reference is replaced without being dismissed.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("downloadinggggg");
        mProgressDialog.setMessage("Pleasee Waittt..");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    protected void dismissProgress() {
        // Dismisses only a dialog that is still showing and attached to a window. Dismissing after
        // its window has gone can throw IllegalArgumentException, which is caught here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (mProgressDialog.getWindow() != null) {
                try {
                    mProgressDialog.dismiss();
                } catch (final IllegalArgumentException ignore) {
                    ignore.printStackTrace();
                }
            }
        }
        // Cleared on every path, so a later call does nothing.
        mProgressDialog = null;
    }

    @SuppressWarnings("unused")
    private void downloadAllAssets(String url) {
        // A folder named after the app_name string, at the root of external storage.
        String dir = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.third_app_name);
        File zipDir = new File(dir);
        if (!zipDir.exists()) {
            // Creates any missing parent folders as well.
            zipDir.mkdirs();
        }
        // clear out files left from a previous download
        String[] children = zipDir.list();

        // Only direct children are deleted; File.delete fails on a subfolder that is not empty,
        // and any failure is ignored. list() returns null if the folder cannot be read, and then
        // nothing is deleted.
        for (int i = 0; children != null && i < children.length; i++) {
            new File(dir, children[i]).delete();
        }


        // The zip is written inside the folder it is unpacked into. Because the folder is cleared
        // first, only the unpacked content remains after the finally block.
        File zipFile = new File(dir, "temp.zip");
        try {
            // If the download or the unzip throws, finally still deletes the zip and the exception
            // goes on up to doInBackground.
            third_DownloadFile.download(url, zipFile, zipDir);
            unzipFile(zipFile, zipDir);
        } finally {
            zipFile.delete();
        }
    }

    protected void unzipFile(File zipFile, File destination) {
        // The destination is passed as the folder path with a separator added at its end.
        third_DecompressZip decomp = new third_DecompressZip(zipFile.getPath(), destination.getPath() + File.separator);
        decomp.unzip();
    }
}
