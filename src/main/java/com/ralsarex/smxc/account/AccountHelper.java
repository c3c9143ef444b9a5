/*
 * Process-wide static holder; each login call overwrites the stored phone and display name.
 */
package com.ralsarex.smxc.account;

/**
 * Keeps the signed-in account.
 */
public class AccountHelper {

    private static String phone;

    private static String displayName;

    public static void login(String phone, String displayName) {
        AccountHelper.phone = phone;
        AccountHelper.displayName = displayName;
    }
}
