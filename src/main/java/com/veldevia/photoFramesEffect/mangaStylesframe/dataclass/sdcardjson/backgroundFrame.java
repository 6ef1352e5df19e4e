package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson;

/**
 * Where a mask's photo is placed.
 */
public class backgroundFrame extends frame {
}
