/*
 * Covers the three ways third_GetRemoteData answers, plus the download and unzip helpers. Each
 * fetch answers with a local broadcast on third_Constant.REMOTE_DATA_INTENT, and listen registers
 * a receiver for it before each test. answer waits for that broadcast and requires exactly one. A
 * success carries SUCCESS with the body or file text, and a failure carries ERROR.
 * third_DownloadFile and third_DecompressZip are checked against the served bytes and against a
 * zip built in the test.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.veldevia.photoFramesEffect.mangaStylesframe.ziputil.third_DecompressZip;
import com.veldevia.photoFramesEffect.mangaStylesframe.ziputil.third_DownloadFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class RemoteDataTest {

    private static final String SERVER = "http://frameapps.example/";
    /**
     * Filled by the receiver and drained by answer, one broadcast per fetch.
     */
    private final List<Intent> answers = new ArrayList<Intent>();
    private final Context app = RuntimeEnvironment.getApplication();
    private Device device;
    private String library;

    @Before
    public void listen() throws Exception {
        device = new Device();
        // The served library file, read as UTF-8, is the body that fetches must return.
        library = new String(Files.readAllBytes(new File("stubs/www/library.json").toPath()), "UTF-8");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter(third_Constant.REMOTE_DATA_INTENT));
    }

    /**
     * The one broadcast that a fetch answers with.
     */
    private Intent answer() {
        // The loop runs up to 100 times 50 until a broadcast arrives. The extra 200 after it lets
        // a second broadcast arrive too, so the count of 1 catches a fetch that answers twice.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            device.run(50);
        }
        device.run(200);
        assertEquals(1, answers.size());
        // Removing the answer leaves the list empty for the next fetch in the same test.
        return answers.remove(0);
    }

    private void assertAnswer(int status, String response) {
        Intent answer = answer();
        assertEquals(status, answer.getIntExtra(third_Constant.STATUS, -1));
        assertEquals(response, answer.getStringExtra(third_Constant.SERVICE_RESPONSE));
    }

    @Test
    public void volleyAnswersTheBodyOrAnError() {
        new third_GetRemoteData(app, SERVER + "library.json").FeatchRemoteDataVolley();
        assertAnswer(third_Constant.SUCCESS, library);

        new third_GetRemoteData(app, SERVER + "missing.json").FeatchRemoteDataVolley();
        // A missing file answers ERROR; its response text is not checked.
        assertEquals(third_Constant.ERROR, answer().getIntExtra(third_Constant.STATUS, -1));
    }

    @Test
    public void connectionAnswersTheBodyJoinedWithoutLineBreaks() {
        new third_GetRemoteData(app, SERVER + "library.json").FeatchRemoteData();
        // This fetch drops the line breaks, so a body of "a\nb" comes back as "ab".
        assertAnswer(third_Constant.SUCCESS, library.replace("\n", ""));
    }

    @Test
    public void sdcardAnswersConfJsonOrError() throws Exception {
        File folder = new File(app.getCacheDir(), "frame");
        folder.mkdirs();
        new third_GetRemoteData(app, folder.getPath()).fetchjsonfromsdcard();
        // The folder has no conf.json yet, so the answer is ERROR with the text "Error".
        assertAnswer(third_Constant.ERROR, "Error");

        Files.write(new File(folder, "conf.json").toPath(), "{\"imageCount\":2}".getBytes("UTF-8"));
        new third_GetRemoteData(app, folder.getPath()).fetchjsonfromsdcard();
        // Once conf.json exists, its text comes back unchanged.
        assertAnswer(third_Constant.SUCCESS, "{\"imageCount\":2}");
    }

    @Test
    public void downloadSavesTheBodyAndFailsUncheckedOnMissing() throws Exception {
        File dir = new File(app.getCacheDir(), "download");
        File file = new File(dir, "temp.zip");
        // The test never creates dir, so this write passes only if download makes the folder
        // itself.
        third_DownloadFile.download(SERVER + "icons/manga1.png", file, dir);
        assertArrayEquals(Files.readAllBytes(new File("stubs/www/icons/manga1.png").toPath()), Files.readAllBytes(file.toPath()));
        try {
            // Any RuntimeException passes here; reaching fail() means a missing file downloaded
            // without one.
            third_DownloadFile.download(SERVER + "missing.zip", file, dir);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void unzipUnpacksEveryEntryFoldersIncluded() throws Exception {
        File zipFile = new File(app.getCacheDir(), "a.zip");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
        // Two entries end in a slash and carry no bytes. Each of the other two holds its own name,
        // so the contents show which entry was written where.
        for (String name : new String[] {"empty/", "sub/", "sub/inner.txt", "root.txt"}) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(name.endsWith("/") ? new byte[0] : name.getBytes("UTF-8"));
        }
        zip.close();
        File location = new File(app.getCacheDir(), "out");
        // The target location is passed ending in the path separator.
        new third_DecompressZip(zipFile.getPath(), location.getPath() + File.separator).unzip();
        // "empty/" exists only as a folder entry, so unzip must make folders from folder entries
        // and not only from file paths.
        assertTrue(new File(location, "empty").isDirectory());
        assertEquals("sub/inner.txt", new String(Files.readAllBytes(new File(location, "sub/inner.txt").toPath()), "UTF-8"));
        assertEquals("root.txt", new String(Files.readAllBytes(new File(location, "root.txt").toPath()), "UTF-8"));
    }
}
