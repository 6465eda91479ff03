/*
 * Holds one lobby table's recent results: roulette numbers, kept as a boxed list copied from the
 * input array, and a baccarat result object. Equality is by value over all three fields.
 */
package com.bralevo.live.core.api;

import com.bralevo.live.lobby.TableId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LobbyTableHistoryInfo {

    private TableId tableId;
    private List<Integer> rltHistory = new ArrayList<Integer>();
    private BaccaratResult bcrHistory;

    /**
     * A null array gives an empty history. The array is copied element by element, so later
     * changes to it do not reach this object.
     */
    public LobbyTableHistoryInfo(String tableId, int[] rltHistory, BaccaratResult bcrHistory) {
        this.tableId = new TableId(tableId);
        if (rltHistory != null) {
            for (int i = 0, length = rltHistory.length; i < length; i++) {
                this.rltHistory.add(rltHistory[i]);
            }
        }
        this.bcrHistory = bcrHistory;
    }

    public TableId getTableId() {
        return tableId;
    }

    /**
     * Builds a new array on every call, so callers can modify the result without affecting the
     * stored history.
     */
    public int[] getRltHistory() {
        int[] result = new int[rltHistory.size()];
        int i = 0;
        for (Iterator<Integer> iterator = rltHistory.iterator(); iterator.hasNext(); i++) {
            result[i] = iterator.next().intValue();
        }
        return result;
    }

    public BaccaratResult getBcrHistory() {
        return bcrHistory;
    }

    /**
     * Roulette histories are equal only when they hold the same numbers in the same order, since
     * List.equals compares element by element; bcrHistory is compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LobbyTableHistoryInfo that = (LobbyTableHistoryInfo) o;
        if (!tableId.equals(that.tableId)) return false;
        if (!rltHistory.equals(that.rltHistory)) return false;
        if (bcrHistory != null ? !bcrHistory.equals(that.bcrHistory) : that.bcrHistory != null) return false;
        return true;
    }

    /**
     * Combines the same three fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = tableId.hashCode() ^ (tableId.hashCode() >>> 32);
        result = 31 * result + (rltHistory != null ? rltHistory.hashCode() : 0);
        result = 31 * result + (bcrHistory != null ? bcrHistory.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the list's hash rather than its numbers, so two histories holding the same
        // numbers in the same order print the same value.
        return "LobbyTableHistoryInfo{" +
                "tableId=" + tableId +
                ", rltHistory=" + rltHistory.hashCode() +
                ", bcrHistory=" + bcrHistory +
                '}';
    }
}
