/*
 * Checks AddTableInfo's parcel round trip, copy, update and display comparison, its priority taken
 * from Config, and its free-seat count. The table helper fixes every constructor argument except
 * the id, game type, player count and waiting list, so each test varies only what it checks.
 * Fields set after construction, such as selectedLimitsIndex and jackpotInstance, are checked
 * separately from the constructor arguments.
 */
package com.bralevo.live.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.bralevo.live.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddTableInfoTest {
    /**
     * A null waiters array means no one is waiting.
     */
    private static AddTableInfo table(long id, int gameType, int playerCount, long[] waiters) {
        return new AddTableInfo("u1", 3L, id, "Blackjack VIP", "net", "Anna", "s.png", "p.png", "n.png", "en",
                "BJ VIP", "Studio 2", gameType, null, playerCount, 7, false, true, true, false, false, false,
                waiters, new String[]{"vip", "main"}, true, false, new EarlyNotification(4, "anna", "a.png", 900L),
                CardDealingStyle.SQUEEZE.rawValue, "#112233", null, "bg.png", "Regular");
    }

    @Test
    public void goesThroughAParcel() {
        AddTableInfo info = table(40, GameType.Blackjack.getType(), 5, null);
        info.selectedLimitsIndex = 2;
        info.jackpotInstance = "jp";
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first value written rather than at the
        // end.
        parcel.setDataPosition(0);
        AddTableInfo back = AddTableInfo.CREATOR.createFromParcel(parcel);
        // Equality alone could miss fields, so the lines below check the enums read back and the
        // fields set after construction.
        assertEquals(info, back);
        assertEquals(GameType.Blackjack, back.gameType);
        assertEquals(CardDealingStyle.SQUEEZE, back.cardDealingStyle);
        assertEquals(2, back.selectedLimitsIndex);
        assertEquals("jp", back.jackpotInstance);
        assertEquals("Studio 2", back.physicalTableName);
        assertTrue(back.leaveWinningChips);
    }

    @Test
    public void copiesUpdatesAndComparesWhatIsShown() {
        AddTableInfo info = table(40, GameType.BaccaratMini.getType(), 5, null);
        BaccaratResult history = new BaccaratResult();
        history.list.add(new BaccaratResultEntry(1, 8, true, false));
        info.setBcrHistory(history);
        info.selectedLimitsIndex = 2;
        // The copy keeps selectedLimitsIndex, which was set after construction.
        AddTableInfo copy = info.copy();
        assertTrue(copy.equalsDisplayInfo(info));
        assertEquals(2, copy.selectedLimitsIndex);

        BaccaratResult changed = new BaccaratResult();
        changed.list.add(new BaccaratResultEntry(2, 9, false, true));
        copy.setBcrHistory(changed);
        // A different baccarat history changes what is shown, while plain equals still holds, so
        // equals does not compare the history.
        assertFalse(copy.equalsDisplayInfo(info));
        assertEquals(copy, info);

        // After update, the table shows what the copy shows.
        info.update(copy);
        assertTrue(info.equalsDisplayInfo(copy));
        // A changed player count also makes the display differ.
        copy.playerCount = 6;
        assertFalse(copy.equalsDisplayInfo(info));
    }

    @Test
    public void takesItsPriorityFromTheConfig() {
        // Priority is the id's index in this array: 40 sits at index 1, and 5 is absent, which
        // gives -1.
        U.config().features.priorityTables = new long[]{12, 40};
        assertTrue(table(40, 6, 0, null).isPriority());
        assertEquals(1, table(40, 6, 0, null).priority());
        assertFalse(table(5, 6, 0, null).isPriority());
        assertEquals(-1, table(5, 6, 0, null).priority());
    }

    @Test
    public void countsWaitersAgainstTheFreeSeats() {
        // Five players and no waiters leave 2 free seats, and each waiter takes one of them.
        assertEquals(2, table(1, GameType.Blackjack.getType(), 5, null).getAvailableSeats());
        assertEquals(1, table(1, GameType.Blackjack.getType(), 5, new long[]{9}).getAvailableSeats());
        // Three waiters against two free seats give 0, not -1.
        assertEquals(0, table(1, GameType.Blackjack.getType(), 5, new long[]{7, 8, 9}).getAvailableSeats());
        // A roulette table has no seat count, so the result is -1.
        assertEquals(-1, table(1, GameType.Roulette.getType(), 5, null).getAvailableSeats());

        AddTableInfo refreshed = table(1, GameType.Blackjack.getType(), 5, null);
        refreshed.update(table(1, GameType.Blackjack.getType(), 4, new long[]{7, 8, 9}));
        // The refreshed table had no waiters of its own, so the 0 comes from the waiters that
        // update brought in.
        assertEquals(0, refreshed.getAvailableSeats());
    }
}
