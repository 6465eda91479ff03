package com.bralevo.live.ui.model;

import java.util.Collections;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * The chip values offered, ascending.
 */
public class ChipData {
    private final NavigableSet<Long> chipValues;

    public ChipData() {
        this(Collections.emptyMap());
    }

    /** The values are the map's keys: chip nominal to count. */
    public ChipData(Map<Long, Integer> chips) {
        chipValues = new TreeSet<>(chips.keySet());
    }

    public NavigableSet<Long> getChipValues() {
        return chipValues;
    }
}
