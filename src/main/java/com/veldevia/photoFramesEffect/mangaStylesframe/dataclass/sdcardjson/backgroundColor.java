package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson;

/**
 * An opaque colour, each channel from 0 to 255.
 */
public class backgroundColor {
    /**
     * Each must be 0 to 255; Color.rgb does not clamp them.
     */
    private int red;
    private int green;
    private int blue;

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
