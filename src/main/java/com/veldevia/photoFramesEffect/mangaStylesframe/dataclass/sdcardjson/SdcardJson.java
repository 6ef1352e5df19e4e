/*
 * Describes one frame layout read from a JSON file in a folder on external storage. It holds a
 * background colour and image, a foreground image, the canvas width and height, the list of masks,
 * the decorations, the number of photos to pick and an icon URL. The fragment parses it with Gson,
 * which fills the private fields by matching JSON keys to field names, so renaming a field changes
 * which key is read. The result is stored in third_DataHolder, and imageCount is sent to the
 * gallery picker as the image extra.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson;

import java.util.List;

public class SdcardJson {

    private backgroundColor backgroundColor;
    private String backgroundImageUrl;
    private String foregroundImageUrl;
    /**
     * Width and height stay 0 when their keys are missing from the JSON.
     */
    private int width;
    private int height;
    /**
     * Stays null, not empty, when the JSON has no masks key, so callers must check for null before
     * iterating.
     */
    private List<masks> masks;
    private List<decorates> decorates;
    /**
     * Number of photos the picker is started with; it is 0 when the key is absent.
     */
    private int imageCount;
    private String iconurl;

    public com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.backgroundColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.backgroundColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getForegroundImageUrl() {
        return foregroundImageUrl;
    }

    public void setForegroundImageUrl(String foregroundImageUrl) {
        this.foregroundImageUrl = foregroundImageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.masks> getMasks() {
        return masks;
    }

    public void setMasks(List<com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.masks> masks) {
        this.masks = masks;
    }

    public List<com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.decorates> getDecorates() {
        return decorates;
    }

    public void setDecorates(List<com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.decorates> decorates) {
        this.decorates = decorates;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
