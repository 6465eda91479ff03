/*
 * Wraps a string id with value equality, so TableIds with equal ids, two null ids included, act as
 * the same map key. toString returns the bare id.
 */
package com.bralevo.live.lobby;

import java.util.Objects;

/**
 * A table's id.
 */
public class TableId {
    public final String id;

    public TableId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TableId && Objects.equals(id, ((TableId) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
