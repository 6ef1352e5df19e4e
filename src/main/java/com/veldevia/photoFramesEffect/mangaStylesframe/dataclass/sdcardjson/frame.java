package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson;

/**
 * A rectangle in the pixels of the layout's width and height; every frame type of a mask is one.
 */
public class frame {
    /**
     * x and y are the top-left corner.
     */
    private int x;
    private int y;
    /**
     * Must be positive: the editor makes a bitmap of this size.
     */
    private int width;
    private int height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
