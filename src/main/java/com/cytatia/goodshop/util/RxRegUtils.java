package com.cytatia.goodshop.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Format checks for phone numbers, WeChat IDs and ID card numbers.
 */
public class RxRegUtils {

    /** An 11-digit mobile number starting with 1. */
    private static final String REGEX_MOBILE_11 = "^1\\d{10}$";
    /** A landline with an optional area code (0571-88888888, 057188888888, 88888888). */
    private static final String REGEX_TEL = "^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$";
    /** A WeChat ID: 6 to 20 letters, digits, '_' or '-', starting with a letter. */
    private static final String REGEX_WECHAT = "^[a-zA-Z][a-zA-Z0-9_-]{5,19}$";

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for an 11-digit mobile number.
     */
    public static boolean is11(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE_11, mobile);
    }

    /**
     * True for a shop phone: a landline (with or without area code) or an 11-digit mobile number.
     */
    public static boolean isMobilePone(String phone) {
        return phone != null && (Pattern.matches(REGEX_TEL, phone) || is11(phone));
    }

    /**
     * True for a WeChat ID.
     */
    public static boolean isWeChat(String weChat) {
        return weChat != null && Pattern.matches(REGEX_WECHAT, weChat);
    }

    /**
     * True for an 18-character resident ID number: 17 digits whose digits 7-14 are a real birth
     * date not in the future, then the check character (0-9 or X) computed from the weighted sum.
     */
    public static boolean validateIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        String id = idCard.toUpperCase(Locale.ROOT);
        if (!Pattern.matches("^[1-9]\\d{16}[0-9X]$", id)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            if (birthday.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
