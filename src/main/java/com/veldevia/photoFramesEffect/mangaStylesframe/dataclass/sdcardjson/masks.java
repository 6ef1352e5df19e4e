/*
 * One mask of a frame layout. It holds the mask image URL, an optional background colour, a
 * background frame and an inner frame, a picture-in-picture flag, a Gaussian blur amount with a
 * filter name, and an optional foreground image with its own frame. Gson fills it from the JSON by
 * field name. Object fields left out of the JSON stay null, the blur stays 0 and the flag stays
 * false, so readers must handle each of these defaults.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson;

public class masks {
    private String maskImageUrl;
    private backgroundColor backgroundColor;
    private backgroundFrame backgroundFrame;
    private innerFrame innerFrame;
    /**
     * Gson reads this from the JSON key isPIP, which is the field name. The accessor names isPIP
     * and setPIP play no part in that.
     */
    private boolean isPIP;
    /**
     * An int amount; fractional values in the JSON do not fit this field.
     */
    private int gaussianBlur;
    private String gaussianFilterName;
    private String foregroundImageUrl;
    /**
     * Uses the type frame, unlike the backgroundFrame and innerFrame fields, which have their own
     * types.
     */
    private frame foregroundFrame;

    public com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.backgroundFrame getBackgroundFrame() {
        return backgroundFrame;
    }

    public void setBackgroundFrame(com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.backgroundFrame backgroundFrame) {
        this.backgroundFrame = backgroundFrame;
    }

    public com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.innerFrame getInnerFrame() {
        return innerFrame;
    }

    public void setInnerFrame(com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.innerFrame innerFrame) {
        this.innerFrame = innerFrame;
    }

    public String getMaskImageUrl() {
        return maskImageUrl;
    }

    public void setMaskImageUrl(String maskImageUrl) {
        this.maskImageUrl = maskImageUrl;
    }

    public com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.backgroundColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.backgroundColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isPIP() {
        return isPIP;
    }

    public void setPIP(boolean IP) {
        isPIP = IP;
    }

    public int getGaussianBlur() {
        return gaussianBlur;
    }

    public void setGaussianBlur(int gaussianBlur) {
        this.gaussianBlur = gaussianBlur;
    }

    public String getGaussianFilterName() {
        return gaussianFilterName;
    }

    public void setGaussianFilterName(String gaussianFilterName) {
        this.gaussianFilterName = gaussianFilterName;
    }

    public String getForegroundImageUrl() {
        return foregroundImageUrl;
    }

    public void setForegroundImageUrl(String foregroundImageUrl) {
        this.foregroundImageUrl = foregroundImageUrl;
    }

    public com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.frame getForegroundFrame() {
        return foregroundFrame;
    }

    public void setForegroundFrame(com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson.frame foregroundFrame) {
        this.foregroundFrame = foregroundFrame;
    }
}
