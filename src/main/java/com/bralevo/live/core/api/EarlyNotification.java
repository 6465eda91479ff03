package com.bralevo.live.core.api;

/**
 * A table's scheduled opening, with the dealer who opens it. A dealerCode of -1 means no schedule.
 */
public class EarlyNotification {
    public final int dealerCode;
    public final String dealerNickname;
    public final String dealerPictureUrl;
    public final long openingTime;

    public EarlyNotification(int dealerCode, String dealerNickname, String dealerPictureUrl, long openingTime) {
        this.dealerCode = dealerCode;
        this.dealerNickname = dealerNickname;
        this.dealerPictureUrl = dealerPictureUrl;
        this.openingTime = openingTime;
    }
}
