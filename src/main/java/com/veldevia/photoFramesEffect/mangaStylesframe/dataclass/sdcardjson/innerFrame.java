package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson;

/**
 * Inner rectangle of a mask.
 */
public class innerFrame extends frame {
}
