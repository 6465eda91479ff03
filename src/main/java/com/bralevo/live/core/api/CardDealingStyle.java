/*
 * Pairs each dealing style with a raw integer code. fromRaw scans values() in declaration order
 * and falls back to NORMAL for any unmatched code.
 */
package com.bralevo.live.core.api;

public enum CardDealingStyle {
    NORMAL(0),
    SQUEEZE(1);

    public final int rawValue;

    CardDealingStyle(int rawValue) {
        this.rawValue = rawValue;
    }

    /** An unknown raw value gives NORMAL, never null. */
    public static CardDealingStyle fromRaw(int rawValue) {
        for (CardDealingStyle style : values()) {
            if (style.rawValue == rawValue) {
                return style;
            }
        }
        return NORMAL;
    }
}
