package com.veldevia.photoFramesEffect.mangaStylesframe;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
