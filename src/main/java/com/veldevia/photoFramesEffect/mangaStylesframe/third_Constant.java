/*
 * Holds the app's shared string and integer constants, and maps a font's display name to the file
 * name it is stored under. The action and key strings let a sender and a receiver agree on an
 * intent. For example, third_GetRemoteData sends its broadcasts with REMOTE_DATA_INTENT, STATUS
 * and SERVICE_RESPONSE, and SUCCESS and ERROR are the two values written under STATUS.
 * get_right_font_type is a pure lookup with no state, so it can be called from any thread.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

public class third_Constant {
    /**
     * Fully qualified action string; the package-name prefix keeps it apart from actions defined
     * by other apps.
     */
    public static final String ACTION_MULTIPLE_PICK = "com.veldevia.photoFramesEffect.mangaStylesframe.ACTION_MULTIPLE_PICK";
    /**
     * Action of the local broadcast that carries a fetch result; a receiver must register for this
     * exact string to get it.
     */
    public static final String REMOTE_DATA_INTENT = "com.veldevia.photoFramesEffect.mangaStylesframe.REMOTE_DATA_INTENT";
    /**
     * Intent extra key holding the response body or error text as a String.
     */
    public static final String SERVICE_RESPONSE="response";
    /**
     * Intent extra key holding an int that is either SUCCESS or ERROR.
     */
    public static final String STATUS="status";
    public static final int SUCCESS=1;
    public static final int ERROR=0;

    /**
     * Returns a font's file name by comparing the given name, ignoring case, against each known
     * name in turn; for example "bebasneue" matches "BebasNeue" and yields "BebasNeue.otf". The
     * extension is returned exactly as written (".otf", ".ttf" or upper-case ".TTF"), because it
     * differs from file to file. A null name throws NullPointerException at the first comparison,
     * since the call is made on fontname itself.
     */
    public static String get_right_font_type(String fontname) {
        // The empty string is the result for any name that matches no branch, so callers must
        // check for it before loading a file.
        String capfont = "";
        // Each branch needs a whole-string match apart from case, so spaces, hyphens and
        // underscores must be given as they appear; "DolceVita" does not match "Dolce Vita".
        if (fontname.equalsIgnoreCase("Altitude")) {
            capfont = "Altitude.otf";
        } else if (fontname.equalsIgnoreCase("arvil-sans")) {
            capfont = "arvil-sans.ttf";
        } else if (fontname.equalsIgnoreCase("BebasNeue")) {
            capfont = "BebasNeue.otf";
        } else if (fontname.equalsIgnoreCase("Blackout-2am")) {
            capfont = "Blackout-2am.ttf";
        } else if (fontname.equalsIgnoreCase("BLANCH_CAPS")) {
            capfont = "BLANCH_CAPS.otf";
        } else if (fontname.equalsIgnoreCase("calendar note tfb")) {
            capfont = "calendar note tfb.ttf";
        } else if (fontname.equalsIgnoreCase("Capsuula")) {
            capfont = "Capsuula.ttf";
        } else if (fontname.equalsIgnoreCase("CenturyGothic")) {
            capfont = "CenturyGothic.TTF";
        } else if (fontname.equalsIgnoreCase("CHERI___")) {
            capfont = "CHERI___.TTF";
        } else if (fontname.equalsIgnoreCase("Chunkfive Ex")) {
            capfont = "Chunkfive Ex.ttf";
        } else if (fontname.equalsIgnoreCase("Clementine")) {
            capfont = "Clementine.otf";
        } else if (fontname.equalsIgnoreCase("Cubano-Regular")) {
            capfont = "Cubano-Regular.otf";
        } else if (fontname.equalsIgnoreCase("Cuisine")) {
            capfont = "Cuisine.ttf";
        } else if (fontname.equalsIgnoreCase("Didot")) {
            capfont = "Didot.ttf";
        } else if (fontname.equalsIgnoreCase("Dolce Vita Heavy Bold")) {
            // Because matches are whole-string, "Dolce Vita Heavy Bold" and "Dolce Vita" cannot
            // shadow each other, whatever their order.
            capfont = "Dolce Vita Heavy Bold.ttf";
        } else if (fontname.equalsIgnoreCase("Dolce Vita")) {
            capfont = "Dolce Vita.ttf";
        } else if (fontname.equalsIgnoreCase("EPISODE1")) {
            capfont = "EPISODE1.TTF";
        } else if (fontname.equalsIgnoreCase("Espacio")) {
            capfont = "Espacio.ttf";
        } else if (fontname.equalsIgnoreCase("Fava-black")) {
            capfont = "Fava-black.ttf";
        } else if (fontname.equalsIgnoreCase("Florenzio")) {
            capfont = "Florenzio.otf";
        } else if (fontname.equalsIgnoreCase("funkymuskrat")) {
            capfont = "funkymuskrat.ttf";
        } else if (fontname.equalsIgnoreCase("galette-med")) {
            capfont = "galette-med.otf";
        } else if (fontname.equalsIgnoreCase("HEADOH__")) {
            capfont = "HEADOH__.TTF";
        } else if (fontname.equalsIgnoreCase("Helvetica Neue LT Std")) {
            capfont = "Helvetica Neue LT Std.otf";
        } else if (fontname.equalsIgnoreCase("HelveticaNeueLTStd-UltLt")) {
            capfont = "HelveticaNeueLTStd-UltLt.otf";
        } else if (fontname.equalsIgnoreCase("Hiekka Graphics - Savu-Condensed_0")) {
            capfont = "Hiekka Graphics - Savu-Condensed_0.otf";
        } else if (fontname.equalsIgnoreCase("JohnHancockCP")) {
            capfont = "JohnHancockCP.otf";
        } else if (fontname.equalsIgnoreCase("LAIKA")) {
            capfont = "LAIKA.otf";
        } else if (fontname.equalsIgnoreCase("Lifestyle M54")) {
            capfont = "Lifestyle M54.ttf";
        } else if (fontname.equalsIgnoreCase("LogJam-Inline")) {
            capfont = "LogJam-Inline.otf";
        } else if (fontname.equalsIgnoreCase("LUNABAR")) {
            capfont = "LUNABAR.TTF";
        } else if (fontname.equalsIgnoreCase("mensch-regular")) {
            capfont = "mensch-regular.ttf";
        } else if (fontname.equalsIgnoreCase("Minnie")) {
            capfont = "Minnie.TTF";
        } else if (fontname.equalsIgnoreCase("Mom'sTypewriter")) {
            capfont = "Mom'sTypewriter.ttf";
        } else if (fontname.equalsIgnoreCase("MovLette")) {
            capfont = "MovLette.ttf";
        } else if (fontname.equalsIgnoreCase("OLDSH___")) {
            capfont = "OLDSH___.TTF";
        } else if (fontname.equalsIgnoreCase("OLDSIH__")) {
            capfont = "OLDSIH__.TTF";
        } else if (fontname.equalsIgnoreCase("OstrichSans-Bold")) {
            capfont = "OstrichSans-Bold.otf";
        } else if (fontname.equalsIgnoreCase("Pistilli-Roman")) {
            capfont = "Pistilli-Roman.otf";
        } else if (fontname.equalsIgnoreCase("POTTERYB")) {
            capfont = "POTTERYB.TTF";
        } else if (fontname.equalsIgnoreCase("PT_Sans-Narrow-Web-Bold")) {
            capfont = "PT_Sans-Narrow-Web-Bold.ttf";
        } else if (fontname.equalsIgnoreCase("PT_Sans-Narrow-Web-Regular")) {
            capfont = "PT_Sans-Narrow-Web-Regular.ttf";
        } else if (fontname.equalsIgnoreCase("PTC75F")) {
            capfont = "PTC75F.ttf";
        } else if (fontname.equalsIgnoreCase("PTS56F")) {
            capfont = "PTS56F.ttf";
        } else if (fontname.equalsIgnoreCase("Quote")) {
            capfont = "Quote.ttf";
        } else if (fontname.equalsIgnoreCase("RomanticaStd-Condensed")) {
            capfont = "RomanticaStd-Condensed.otf";
        } else if (fontname.equalsIgnoreCase("Rounder")) {
            capfont = "Rounder.otf";
        } else if (fontname.equalsIgnoreCase("RounderBold")) {
            capfont = "RounderBold.otf";
        } else if (fontname.equalsIgnoreCase("RounderItalic")) {
            capfont = "RounderItalic.otf";
        } else if (fontname.equalsIgnoreCase("Segoe Print")) {
            capfont = "Segoe Print.ttf";
        } else if (fontname.equalsIgnoreCase("Sniglet")) {
            capfont = "Sniglet.ttf";
        } else if (fontname.equalsIgnoreCase("Streetwear")) {
            capfont = "Streetwear.otf";
        } else if (fontname.equalsIgnoreCase("talldark")) {
            capfont = "talldark.ttf";
        } else if (fontname.equalsIgnoreCase("TrajanPro-Bold")) {
            capfont = "TrajanPro-Bold.otf";
        } else if (fontname.equalsIgnoreCase("TrajanPro-Regular")) {
            capfont = "TrajanPro-Regular.otf";
        } else if (fontname.equalsIgnoreCase("typewcond_regular")) {
            capfont = "typewcond_regular.otf";
        } else if (fontname.equalsIgnoreCase("Update 537 Italic")) {
            capfont = "Update 537 Italic.ttf";
        }
        // At most one branch runs, since the chain stops at the first match, and the value
        // returned is never null.
        return capfont;
    }
}
