/*
 * Represents an amount as regular money plus counts of golden chips, each chip identified by a
 * nominal value and an optional bonus id. Each constructor keeps the chip data in two forms: a map
 * from chip to count, and three parallel arrays of values, counts and bonus ids. The same index
 * refers to the same chip in all three arrays.
 */
package com.bralevo.live.core.api;

import com.bralevo.live.logic.BalanceManager;
import com.bralevo.live.logic.GameContext;

import java.util.HashMap;
import java.util.Map;

public class Money {

    public final long regularAmount;
    public final Map<GoldenChip, Integer> goldenChips;

    /**
     * The arrays are filled once at construction, so later changes to the goldenChips map are not
     * reflected in them.
     */
    protected final String[] goldenChipBonusIds;
    protected final int[] goldenChipAmounts;
    protected final long[] goldenChipValues;

    public Money (long regularMoney) {
        this(regularMoney, null);
    }

    public Money (long regularMoney, Map<GoldenChip, Integer> goldenChips) {
        this.regularAmount = regularMoney;
        // A non-null map is stored as given, not copied.
        this.goldenChips = goldenChips != null ? goldenChips : new HashMap<GoldenChip, Integer>();

        if (goldenChips != null){
            int size = this.goldenChips.size();
            long[] values = new long[size];
            int[] counts = new int[size];
            String[] ids = new String[size];
            int i = 0;

            // The arrays follow the map's iteration order; for example, a map {GC100#b:2} gives
            // values {100}, ids {"b"} and counts {2}.
            for(Map.Entry<GoldenChip, Integer> e : this.goldenChips.entrySet()) {
                values[i] = e.getKey().nominal;
                ids[i] = e.getKey().bonusId;
                counts[i] = e.getValue();
                i++;
            }
            goldenChipBonusIds = ids;
            goldenChipValues = values;
            goldenChipAmounts = counts;
        } else {
            goldenChipValues = new long[0];
            goldenChipAmounts = new int[0];
            goldenChipBonusIds = new String[0];
        }
    }

    /**
     * Stores the given arrays directly and leaves every bonus id null.
     */
    protected Money(long regular, long[] goldenChips, int[] amounts) {
        this.regularAmount = regular;
        //TODO: check size match
        goldenChipValues = goldenChips;
        goldenChipAmounts = amounts;
        goldenChipBonusIds = new String[goldenChips.length];

        this.goldenChips = new HashMap<GoldenChip, Integer>();
        // The loop is sized by the amounts array and uses the same index into values. All keys
        // have null bonus ids, so equal nominals share one map key. Iterating backward lets the
        // lowest index win: values {5,5} with amounts {2,3} give {GC5:2}.
        for (int i = goldenChipAmounts.length - 1; i >= 0; --i) {
            this.goldenChips.put(new GoldenChip(goldenChipValues[i], null), goldenChipAmounts[i]);
        }
    }


    public String toString() {
        return String.format("%s[regular:%s, goldenChips:%s]", this.getClass().toString(), Long.toString(regularAmount), goldenChips.toString());
    }
    
    public static class GoldenChip {
        public final long nominal;
        public final String bonusId;

        public GoldenChip(long nominal, String bonusId) {
            this.nominal = nominal;
            this.bonusId = bonusId;
        }
        
        @Override
        public String toString() {
            return "GC" + nominal + (bonusId != null ? "#" + bonusId : "");
        }

        /**
         * Two chips are equal when their nominals match and their bonus ids are both null or
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            return (obj != null && obj instanceof GoldenChip && this.nominal == ((GoldenChip)obj).nominal
                    && (this.bonusId != null ? this.bonusId.equals(((GoldenChip)obj).bonusId) : ((GoldenChip)obj).bonusId == null));
        }
        
        @Override
        public int hashCode() {
            // For example, nominal 100 with no bonus id hashes to 3100; the long sum is truncated
            // to int.
            return (int) (this.nominal * 31L + (this.bonusId != null ? bonusId.hashCode() : 0));
        }
    }

    /**
     * Looks up each nominal's bonus id through the BalanceManager of the GameContext singleton and
     * pairs it with the count from the payload.
     */
    private static Map<GoldenChip, Integer> convert(Map<Long, Integer> payload) {
        BalanceManager bm = GameContext.getInstance().getBalanceManager();
        Map<GoldenChip, Integer> result = new HashMap<Money.GoldenChip, Integer>();
        for(Map.Entry<Long, Integer> e : payload.entrySet()) {
            Long nominal = e.getKey();
            result.put(new GoldenChip(nominal, bm.getBonusId(nominal)), e.getValue());
        }

        return result;
    }
    
}
