/*
 * Text helpers for showing account data: masking card numbers and picking a display name.
 */
package com.ralsarex.huijia.util;

import android.text.TextUtils;

public class StringUtils {

    /**
     * Keeps the first 4 and the last 4 characters and puts stars between, e.g. "1234****5678".
     */
    public static String maskCardId(String cardId) {
        // Null and strings of up to 8 characters come back unchanged, since the two kept ends
        // already cover the whole string.
        if (cardId == null || cardId.length() <= 8) {
            return cardId;
        }
        StringBuilder masked = new StringBuilder(cardId.substring(0, 4));
        // Appends length minus 8 stars, so the result has the same length as the input: 16
        // characters give 4 + 8 stars + 4.
        for (int i = 8; i < cardId.length(); i++) {
            masked.append('*');
        }
        return masked.append(cardId.substring(cardId.length() - 4)).toString();
    }

    /**
     * The member name, else the phone.
     */
    public static String getDisplayName(String memberName, String phone) {
        return TextUtils.isEmpty(memberName) ? phone : memberName;
    }
}
