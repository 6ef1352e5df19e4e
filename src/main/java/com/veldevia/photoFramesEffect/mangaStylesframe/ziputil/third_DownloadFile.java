package com.veldevia.photoFramesEffect.mangaStylesframe.ziputil;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Saves the body at a URL into a file.
 */
public class third_DownloadFile {

    /**
     * A failed download throws an unchecked exception, so the caller's catch-all sees it.
     */
    public static void download(String url, File file, File dir) {
        // Created before the download, so it exists even when the download fails.
        dir.mkdirs();
        try {
            FileUtils.copyURLToFile(new URL(url), file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
