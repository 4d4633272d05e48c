/*
 * Preference keys shared between the pay flow and the main screen.
 */
package com.brarefen.modulepay.config;

public class PayConfig {
    /** The pay-in-progress flag (int): the same key MainActivity reads. */
    public static final String KEY_PAY_IN_PROGRESS = "VIP_PAY";
}
