/*
 * Holds the details of a joined table as public final fields, each set once by the constructor,
 * which the @Core marker flags. The one mutable value is the transfer amount in cents, which
 * changes through its setter after construction. parseTableColor turns a colour string into the
 * int form that tableColor stores.
 */
package com.bralevo.live.core.api;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * The table that the client joins.
 */
@Core
public class JoinTableInfo {
    public final long tid;
    public final String tname;
    public final String dealer;
    public final String rowLimits;
    public final boolean open;
    public final String tablecurrency;
    public final String minbet;
    public final String maxbet;
    public final boolean isfavourite;
    public final boolean isLocked;
    public final boolean isFull;
    public final int tableColor;
    public final String lobbyName;
    public final int seatsAvailable;
    /**
     * Starts at 0 and is the only field the constructor leaves unset.
     */
    private long totalTransferAmountInCents;

    @Core
    public JoinTableInfo(long tid, String tname, String dealer, String rowLimits, boolean open, String tablecurrency, String minbet, String maxbet, boolean isfavourite, boolean isLocked, boolean isFull, int tableColor, String lobbyName, int seatsAvailable) {
        this.tid = tid;
        this.tname = tname;
        this.dealer = dealer;
        this.rowLimits = rowLimits;
        this.open = open;
        this.tablecurrency = tablecurrency;
        this.minbet = minbet;
        this.maxbet = maxbet;
        this.isfavourite = isfavourite;
        this.isLocked = isLocked;
        this.isFull = isFull;
        this.tableColor = tableColor;
        this.lobbyName = lobbyName;
        this.seatsAvailable = seatsAvailable;
    }

    /** "#RRGGBB" as an opaque colour, 0 when null or empty. */
    public static int parseTableColor(String color) {
        // For example, "#FF0000" gives 0xFFFF0000. The fallback 0 is fully transparent black, and
        // Color.parseColor throws IllegalArgumentException on an unknown format.
        return TextUtils.isEmpty(color) ? 0 : Color.parseColor(color);
    }

    /** The money brought to the table, in cents. */
    public long getTotalTransferAmountInCents() {
        return totalTransferAmountInCents;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setTotalTransferAmountInCents(long totalTransferAmountInCents) {
        this.totalTransferAmountInCents = totalTransferAmountInCents;
    }
}
