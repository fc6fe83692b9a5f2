/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): Chinese to pinyin, through the platform's ICU Han-Latin transliterator. */
package io.rong.imkit.tools;

import android.icu.text.Transliterator;

import java.util.Locale;

public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /** The pinyin of each Chinese character, joined without spaces, lower case; other characters stay. */
    public String getSelling(String chinese) {
        if (chinese == null) {
            return "";
        }
        return transliterator.transliterate(chinese).replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }
}
