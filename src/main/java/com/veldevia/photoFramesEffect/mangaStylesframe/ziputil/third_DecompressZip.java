package com.veldevia.photoFramesEffect.mangaStylesframe.ziputil;

import android.util.Log;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks every entry of a zip, folders included, under a location.
 */
public class third_DecompressZip {
    private String _zipFile;
    private String _location;

    public third_DecompressZip(String zipFile, String location) {
        _zipFile = zipFile;
        _location = location;
    }

    public void unzip() {
        try {
            ZipInputStream zin = new ZipInputStream(new FileInputStream(_zipFile));
            try {
                ZipEntry ze;
                // Entries come in archive order, and a file may come before its folder entry.
                while ((ze = zin.getNextEntry()) != null) {
                    File target = new File(_location, ze.getName());
                    if (ze.isDirectory()) {
                        target.mkdirs();
                    } else {
                        // The parent is made here because its folder entry may come later or be
                        // missing.
                        target.getParentFile().mkdirs();
                        OutputStream out = new FileOutputStream(target);
                        try {
                            // Copies only the current entry; the stream ends at the entry's end.
                            IOUtils.copy(zin, out);
                        } finally {
                            out.close();
                        }
                    }
                }
            } finally {
                zin.close();
            }
        } catch (IOException e) {
            // Any I/O failure stops the unpacking and is only logged. Entries already written
            // stay.
            Log.e("Decompress", "unzip", e);
        }
    }
}
