package com.li.newhuangjinbo.util;

import java.util.regex.Pattern;

/**
 * Input checks of the forms.
 */
public class Validator {
    /** Chinese characters only. */
    public static final String REGEX_CHINESE = "^[\u4e00-\u9fa5]+$";
    /** 15 digits, or 17 digits and a digit or X. */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";
    /** A web address. */
    public static final String REGEX_URL = "^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[\\w\\-./?%&=#]*)?$";
    /** 5 to 16 letters, digits, underscores or minus signs. */
    public static final String REGEX_LIVE_ROOM_ID = "^[A-Za-z0-9_-]{5,16}$";

    public static boolean isChinese(String chinese) {
        return Pattern.matches(REGEX_CHINESE, chinese);
    }

    public static boolean isIDCard(String idCard) {
        return Pattern.matches(REGEX_ID_CARD, idCard);
    }

    public static boolean isUrl(String url) {
        return Pattern.matches(REGEX_URL, url);
    }

    public static boolean isLiveRoomId(String id) {
        return Pattern.matches(REGEX_LIVE_ROOM_ID, id);
    }
}
