package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass;

/**
 * Root of the frame library JSON.
 */
public class InstaMag_Library {
    private Data data;

    public Data getData() {
        return data;
    }
}
