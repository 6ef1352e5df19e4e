package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.sdcardjson;

/**
 * A decoration of the layout; the editor reads none of its fields.
 */
public class decorates {
}
