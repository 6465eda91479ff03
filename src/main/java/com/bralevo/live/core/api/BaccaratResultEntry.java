/*
 * An immutable record of one entry in a baccarat history: an integer result and value plus banker
 * and player flags. All four fields are compared one by one, so BaccaratResult can check its entry
 * lists for equality in order.
 */
package com.bralevo.live.core.api;

public class BaccaratResultEntry {
    public final int result;
    public final int value;
    public final boolean banker;
    public final boolean player;

    public BaccaratResultEntry(int result, int value, boolean banker, boolean player) {
        super();
        this.result = result;
        this.value = value;
        this.banker = banker;
        this.player = player;
    }

    @Override
    public String toString()
    {
        return "Entry [result=" + result + ", value=" + value + ", banker=" + banker
                + ", player=" + player + "]";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BaccaratResultEntry other = (BaccaratResultEntry) obj;
        if (banker != other.banker)
            return false;
        if (player != other.player)
            return false;
        if (result != other.result)
            return false;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        // Starts from result and folds in value and the two flags with the multiplier 31, matching
        // equals. For example, result 1, value 8, banker true and player false give
        // ((1*31+8)*31+1)*31+0 = 37510.
        final int prime = 31;
        int result = this.result;
        result = prime * result + value;
        result = prime * result + (banker ? 1 : 0);
        result = prime * result + (player ? 1 : 0);
        return result;
    }
}
