package com.ralsarex.framework.util;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void moneyHasTwoDecimalsWithADotInAnyLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("12.50", MoneyUtils.formatMoney(12.5));
            assertEquals("0.00", MoneyUtils.formatMoney(0));
            assertEquals("1234.57", MoneyUtils.formatMoney(1234.567));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void datesTakeZeroBasedMonths() {
        assertEquals("2024-01-05 08:00", DateUtils.formatRequestTime(2024, 0, 5, 8, 0));
        assertEquals("2024-12-31 23:30", DateUtils.formatRequestTime(2024, 11, 31, 23, 30));
        assertEquals("02月09日", DateUtils.formatDisplayDate(2024, 1, 9));
    }
}
