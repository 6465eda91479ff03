/*
 * Checks equality and hashing of lobby table histories and baccarat result histories, and the
 * bounds of the generated fake history.
 */
package com.bralevo.live.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bralevo.live.lobby.TableId;

import org.junit.Test;

public class TableHistoryTest {
    /**
     * Each entry gets the value 7 and flags taken from its result: 1 sets the first flag, read
     * back as banker, and 2 sets the second.
     */
    private static BaccaratResult history(int... results) {
        BaccaratResult history = new BaccaratResult();
        for (int result : results) {
            history.list.add(new BaccaratResultEntry(result, 7, result == 1, result == 2));
        }
        return history;
    }

    @Test
    public void lobbyHistoryKeepsItsTableAndHistories() {
        LobbyTableHistoryInfo info = new LobbyTableHistoryInfo("t1", new int[]{3, 0}, history(1, 2));
        assertEquals(new TableId("t1"), info.getTableId());
        // Equality is by value: separately built infos with the same id, counts and entries are
        // equal and hash alike, while a different id or entry list makes them unequal.
        assertEquals(info, new LobbyTableHistoryInfo("t1", new int[]{3, 0}, history(1, 2)));
        assertEquals(info.hashCode(), new LobbyTableHistoryInfo("t1", new int[]{3, 0}, history(1, 2)).hashCode());
        assertNotEquals(info, new LobbyTableHistoryInfo("t2", new int[]{3, 0}, history(1, 2)));
        assertNotEquals(info, new LobbyTableHistoryInfo("t1", new int[]{3, 0}, history(1, 1)));
    }

    @Test
    public void baccaratHistoryHoldsItsEntries() {
        assertEquals(history(1, 0), history(1, 0));
        // The same entries in another order are unequal, so the order of entries counts.
        assertNotEquals(history(1, 0), history(0, 1));
        BaccaratResult fake = BaccaratResult.createFakeHistory();
        for (BaccaratResultEntry entry : fake.list) {
            assertEquals(entry.result == 1, entry.banker);
            assertEquals(entry.toString(), true, entry.value >= 0 && entry.value <= 9);
        }
        // A BaccaratResult hashes exactly as its entry list does.
        assertEquals(fake.hashCode(), fake.list.hashCode());
    }
}
