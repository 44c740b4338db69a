package com.li.newhuangjinbo.mvp;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into pinyin (for sorting and index letters).
 */
public class CharacterParser {
    private static CharacterParser characterParser;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /** The pinyin of the text, lower case, with no tones or spaces. */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        return transliterator.transliterate(chs).replace(" ", "").toLowerCase();
    }
}
