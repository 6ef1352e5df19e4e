package com.veldevia.photoFramesEffect.mangaStylesframe.util;

/**
 * File name rules of the picker.
 */
public class third_FileUtils {

    /**
     * True for an image file's name, whatever the case of its extension.
     */
    public static boolean isPicture(String name) {
        // matches needs the whole name, so "a.jpg.txt" is false.
        return name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)");
    }
}
