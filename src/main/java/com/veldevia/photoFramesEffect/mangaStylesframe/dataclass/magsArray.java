package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass;

/**
 * One frame of a category: its icon and the zip that holds it.
 */
public class magsArray {
    private String icon;
    private String zipUrl;

    public String getIcon() {
        return icon;
    }

    public String getZipUrl() {
        return zipUrl;
    }
}
