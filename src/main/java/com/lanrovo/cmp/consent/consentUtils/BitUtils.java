/*
 * Fields are read from substrings that the caller cuts out and are written as fixed-width runs
 * that the caller appends in order, so each reader and writer pair must agree on a width. Numbers
 * are unsigned big-endian binary, and the date and language fields build on the number
 * conversions.
 */
package com.lanrovo.cmp.consent.consentUtils;

import java.util.Date;

/**
 * Reads and writes the fields of a consent string held as a string of '0' and '1' characters.
 * Readers answer null for an empty or malformed field.
 */
public class BitUtils {

    public static boolean isValidBitsString(String bits) {
        if (bits == null || bits.isEmpty()) {
            return false;
        }
        for (int i = 0; i < bits.length(); i++) {
            char c = bits.charAt(i);
            if (c != '0' && c != '1') {
                return false;
            }
        }
        return true;
    }

    public static Long bitsToLong(String bits) {
        // More than 63 bits is refused because a 64-bit unsigned value can exceed Long.MAX_VALUE,
        // and parseLong would then throw.
        if (!isValidBitsString(bits) || bits.length() > 63) {
            return null;
        }
        return Long.parseLong(bits, 2);
    }

    public static Boolean bitsToBool(String bits) {
        if (bits == null || bits.length() != 1 || !isValidBitsString(bits)) {
            return null;
        }
        return bits.equals("1");
    }

    /** Dates are stored in deciseconds since the epoch. */
    public static Date bitsToDate(String bits) {
        Long deciseconds = bitsToLong(bits);
        // Multiplying deciseconds by 100 gives milliseconds: bits worth 15 give a Date 1500 ms
        // after the epoch.
        return deciseconds == null ? null : new Date(deciseconds * 100);
    }

    public static Language bitsToLanguage(String bits) {
        if (bits == null || bits.length() != 12) {
            return null;
        }
        Long first = bitsToLong(bits.substring(0, 6));
        Long second = bitsToLong(bits.substring(6));
        // Six bits can hold values up to 63, so anything above 25 is not a letter and gives null.
        if (first == null || second == null || first > 25 || second > 25) {
            return null;
        }
        // "000100001101" splits into 4 and 13, that is 'e' and 'n', giving "en".
        return new Language("" + (char) ('a' + first) + (char) ('a' + second));
    }

    public static String longToBits(long value, int length) {
        // A negative value gives 64 digits from toBinaryString, so it throws for any length below
        // 64.
        StringBuilder bits = new StringBuilder(Long.toBinaryString(value));
        if (bits.length() > length) {
            throw new IllegalArgumentException(value + " does not fit in " + length + " bits");
        }
        while (bits.length() < length) {
            bits.insert(0, '0');
        }
        return bits.toString();
    }

    public static String boolToBits(boolean value) {
        return value ? "1" : "0";
    }

    public static String dateToBits(Date date) {
        // Integer division drops anything below a decisecond, and a Date before the epoch gives a
        // negative value, which makes longToBits throw.
        return longToBits(date.getTime() / 100, 36);
    }

    public static String languageToBits(Language language) {
        String code = language.getLanguage();
        // Relies on the lower-case code that Language stores: 'e' - 'a' = 4 becomes "000100".
        return longToBits(code.charAt(0) - 'a', 6) + longToBits(code.charAt(1) - 'a', 6);
    }
}
