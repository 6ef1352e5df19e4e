/*
 * Keeps the loaded library data, a parsed SD-card JSON object and a list of ad entries in static
 * fields, so any screen in the process can read what another stored. The setters store plain
 * references with no locking, and each value stays null until its setter runs.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.InstaMag_Library;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.SdcardJson;

import java.util.ArrayList;
import java.util.HashMap;

public class third_DataHolder {
    private static SdcardJson libjson;
    private static InstaMag_Library library;
    private static ArrayList<HashMap<String, String>> adds;

    /**
     * third_MainActivity's pager adapter reads this when it is built, so it must be set before
     * that screen is created.
     */
    public static InstaMag_Library getLibrary() {
        return library;
    }

    public static void setLibrary(InstaMag_Library library) {
        third_DataHolder.library = library;
    }

    public static SdcardJson getLibjson() {
        return libjson;
    }

    public static void setLibjson(SdcardJson libjson) {
        third_DataHolder.libjson = libjson;
    }

    public static ArrayList<HashMap<String, String>> getAdds() {
        return adds;
    }

    public static void setAdds(ArrayList<HashMap<String, String>> adds) {
        third_DataHolder.adds = adds;
    }
}
