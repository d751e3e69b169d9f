/*
 * Makes random numbers and letter-and-digit strings from one shared Random created without a seed.
 */
package com.seldato.fvideopro.Util;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * A whole number from min to max, both included.
     */
    public static int getRandomNum(int min, int max) {
        // max - min + 1 is the number of values: with min 3 and max 5, nextInt(3) gives 0 to 2, so
        // the result is 3 to 5. If max is below min, the bound is zero or negative and nextInt
        // throws.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        // Each character is drawn from the 62 in CHARS; a length of zero or less gives an empty
        // string.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
