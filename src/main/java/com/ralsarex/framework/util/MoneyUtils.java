/*
 * Formats amounts with a US locale, so the decimal mark is always a point.
 */
package com.ralsarex.framework.util;

import java.util.Locale;

public class MoneyUtils {

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatMoney(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
