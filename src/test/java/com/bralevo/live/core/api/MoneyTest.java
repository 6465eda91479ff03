/*
 * Checks that Money keeps its golden chips both as a map from chip to count and as parallel arrays
 * of values, amounts and bonus ids, whichever constructor fills them.
 */
package com.bralevo.live.core.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;

public class MoneyTest {
    @Test
    public void holdsGoldenChipsAsAMapAndAsParallelArrays() {
        Money money = new Money(250, Collections.singletonMap(new Money.GoldenChip(500, "b1"), 3));
        assertArrayEquals(new long[]{500}, money.goldenChipValues);
        assertArrayEquals(new int[]{3}, money.goldenChipAmounts);
        assertArrayEquals(new String[]{"b1"}, money.goldenChipBonusIds);

        // Two entries share the value 100, and the map keeps the first amount, 2, with no bonus
        // id.
        Money fromArrays = new Money(0, new long[]{100, 100}, new int[]{2, 3});
        assertEquals(Collections.singletonMap(new Money.GoldenChip(100, null), 2), fromArrays.goldenChips);
        assertEquals(0, new Money(5).goldenChipValues.length);
    }
}
