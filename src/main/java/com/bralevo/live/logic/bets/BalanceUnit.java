package com.bralevo.live.logic.bets;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An amount of money in cents: regular money and golden chips, held as a map from a golden chip's
 * nominal to how many of it there are.
 */
public class BalanceUnit {
    public static final BalanceUnit ZERO = new BalanceUnit(0);

    private final long regularBalance;
    private final Map<Long, Integer> goldenMap;

    public BalanceUnit(long regular) {
        this(regular, Collections.emptyMap());
    }

    public BalanceUnit(long regular, Map<Long, Integer> goldenMap) {
        this.regularBalance = regular;
        this.goldenMap = Collections.unmodifiableMap(new HashMap<>(goldenMap));
    }

    public long getRegularBalance() {
        return regularBalance;
    }

    public Map<Long, Integer> getGoldenMap() {
        return goldenMap;
    }

    /** The sum of each nominal times its count. */
    public long getGoldenValue() {
        long value = 0;
        for (Map.Entry<Long, Integer> e : goldenMap.entrySet()) {
            value += e.getKey() * e.getValue();
        }
        return value;
    }

    public boolean hasGolden() {
        return !goldenMap.isEmpty();
    }

    /** The golden value of the balance, or its regular money. */
    public static long getValue(BalanceUnit balance, boolean golden) {
        return golden ? balance.getGoldenValue() : balance.getRegularBalance();
    }

    /** One golden chip of that nominal, or that regular money. */
    public static BalanceUnit makeChip(boolean golden, long amount) {
        return golden ? new BalanceUnit(0, Collections.singletonMap(amount, 1)) : new BalanceUnit(amount);
    }

    @Override
    public String toString() {
        return "BalanceUnit[regular:" + regularBalance + ", golden:" + goldenMap + "]";
    }
}
