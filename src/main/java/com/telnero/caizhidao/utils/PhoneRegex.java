package com.telnero.caizhidao.utils;

import java.util.regex.Pattern;

/**
 * Input rules for phone numbers, SMS codes, passwords, nicknames and search text.
 */
public class PhoneRegex {

    /** Mainland mobile: 11 digits, 1 then 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** SMS verification code: 4 to 6 digits. */
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
    /** Password: 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /** Nickname: 1 to 16 Chinese characters, letters, digits or underscores. */
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$");
    /** Search text: Chinese characters, letters, digits and spaces, without symbols. */
    private static final Pattern SEARCH = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9 ]+$");

    public static boolean isChinaPhoneLegal(String str) {
        return matches(PHONE, str);
    }

    public static boolean isChinaCodeLegal(String str) {
        return matches(CODE, str);
    }

    public static boolean isChinaPasswordLegal(String str) {
        return matches(PASSWORD, str);
    }

    public static boolean isUserName(String str) {
        return matches(USER_NAME, str);
    }

    public static boolean isSearchEdit(String str) {
        return matches(SEARCH, str);
    }

    /** Null (e.g. a name the server left out) passes no rule. */
    private static boolean matches(Pattern pattern, String str) {
        return str != null && pattern.matcher(str).matches();
    }

    /**
     * Hides the middle four digits of an 11-digit number: 13812345678 becomes 138****5678. Other
     * text is returned unchanged.
     */
    public static String HideMobile(String mobile) {
        return mobile.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }
}
