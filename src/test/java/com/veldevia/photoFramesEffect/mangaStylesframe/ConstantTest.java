/*
 * Checks how third_Constant.get_right_font_type turns a font name into a font file name. Case is
 * ignored when matching, but the result keeps the file's own case. Only whole names match. An
 * unknown name gives the empty string, and null throws a NullPointerException.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstantTest {

    @Test
    public void fontNamesMatchIgnoringCaseAndKeepTheFileNamesCase() {
        // The all-lower-case query gets "BebasNeue.otf" back, so the returned case comes from the
        // file name and not from the query.
        assertEquals("BebasNeue.otf", third_Constant.get_right_font_type("bebasneue"));
        assertEquals("CenturyGothic.TTF", third_Constant.get_right_font_type("CENTURYGOTHIC"));
        assertEquals("calendar note tfb.ttf", third_Constant.get_right_font_type("Calendar Note TFB"));
        // "Dolce Vita" is not taken for "Dolce Vita Heavy Bold", nor "Rounder" for "RounderBold"
        assertEquals("Dolce Vita Heavy Bold.ttf", third_Constant.get_right_font_type("Dolce Vita Heavy Bold"));
        assertEquals("RounderBold.otf", third_Constant.get_right_font_type("RounderBold"));
        assertEquals("", third_Constant.get_right_font_type("Comic Sans"));
    }

    @Test(expected = NullPointerException.class)
    public void aNullNameThrows() {
        third_Constant.get_right_font_type(null);
    }
}
