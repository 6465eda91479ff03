/*
 * Checks BalanceManager: which balance provider it picks from the feature flags, chip selection
 * and its events, golden chips built from bonuses, the balance held while a bet awaits
 * confirmation, and the amount brought to a table. Most tests use the manager of the GameContext
 * singleton, while inMode builds separate managers after changing the shared feature flags.
 */
package com.bralevo.live.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bralevo.live.EventRecorder;
import com.bralevo.live.core.api.JoinTableInfo;
import com.bralevo.live.logic.BalanceManager.BalanceType;
import com.bralevo.live.logic.bets.BalanceUnit;
import com.bralevo.live.logic.bets.GoldenChipBonusInfo;
import com.bralevo.live.ui.model.ChipData;
import com.bralevo.live.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class BalanceManagerTest {
    private final BalanceManager manager = GameContext.getInstance().getBalanceManager();

    /**
     * The flags are set before the manager is built, since the provider asserted below follows the
     * flags in force at construction; nothing here restores them afterwards.
     */
    private static BalanceManager inMode(boolean italian, boolean integration, boolean live2Standalone) {
        U.config().features.italianRegulation = italian;
        U.config().features.integration = integration;
        U.config().features.live2Standalone = live2Standalone;
        return new BalanceManager(GameContext.getInstance());
    }

    @Test
    public void choosesTheProviderOfEachMode() {
        // With the default flags the manager uses the base BalanceProvider.
        assertEquals(BalanceManager.BalanceProvider.class, manager.provider.getClass());

        BalanceManager italian = inMode(true, false, false);
        assertEquals(BalanceManager.ItalianBalanceProvider.class, italian.provider.getClass());
        italian.setBalance(new BalanceUnit(300), BalanceType.TABLE, false);
        assertEquals(300, italian.getClientBalance().getRegularBalance());

        // With both italianRegulation and integration on, the integration provider wins.
        BalanceManager integration = inMode(true, true, false);
        assertEquals(BalanceManager.IntegrationBalanceProvider.class, integration.provider.getClass());
        // Only the update passed true reaches the lobby balance: after 700 with true and 900 with
        // false, it still reads 700.
        integration.setBalance(new BalanceUnit(700), BalanceType.TOTAL, true);
        integration.setBalance(new BalanceUnit(900), BalanceType.TOTAL, false);
        assertEquals(700, integration.getLobbyBalance().getRegularBalance());

        BalanceManager live2 = inMode(false, false, true);
        assertEquals(BalanceManager.Live2StandaloneBalanceProvider.class, live2.provider.getClass());
        // The Live2 standalone provider takes golden chips out of the total: 1000 less two chips
        // of 100 leaves a regular balance of 800.
        live2.setBalance(new BalanceUnit(1000, Collections.singletonMap(100L, 2)), BalanceType.TOTAL, false);
        assertEquals(800, live2.getLobbyBalance().getRegularBalance());
    }

    @Test
    public void selectingAChipPostsItAndKeepsTheLastRegularChip() {
        EventRecorder recorder = new EventRecorder();
        manager.setSelectedChip(500);
        // Waits until the first selection's event is posted before going on.
        recorder.await(Event.EVENT_ON_CHIP_SELECTED);
        manager.setSelectedChip(BalanceUnit.makeChip(true, 100));
        // Goes back to the last regular chip after a golden one was selected, so 500 returns; each
        // of the three selection calls posts one event.
        manager.selectLastRegularChip();
        assertEquals(500, manager.getSelectedChip().getRegularBalance());
        assertEquals(3, recorder.count(Event.EVENT_ON_CHIP_SELECTED, null, 0));
    }

    @Test
    public void goldenChipsComeFromTheBonusesWithAnAmount() {
        manager.setBalance(new BalanceUnit(1000), BalanceType.PLAYABLE, false);
        // Bonuses of the same value add up, 2 + 3 giving five chips of 500, a bonus with amount 0
        // adds no chip, and the regular balance is untouched.
        manager.updateGoldenBalance(Arrays.asList(new GoldenChipBonusInfo("a", 500, 2),
                new GoldenChipBonusInfo("b", 500, 3), new GoldenChipBonusInfo("c", 100, 0)));
        assertEquals(Collections.singletonMap(500L, 5), manager.getClientBalance().getGoldenMap());
        assertEquals(1000, manager.getClientBalance().getRegularBalance());
        assertEquals(Collections.singleton(500L), manager.getGoldenChips().getChipValues());
        // The bonus id for a value is that of its first bonus, a; 100 has none because its only
        // bonus had no chips.
        assertEquals("a", manager.getBonusId(500));
        assertNull(manager.getBonusId(100));
        // Clearing the chip set drops the golden chips, so their value falls to 0.
        manager.clearChipSet();
        assertEquals(0, manager.getClientBalance().getGoldenValue());
    }

    @Test
    public void movesTheSelectedGoldenChipToAnOfferedValue() {
        Map<Long, Integer> offered = new TreeMap<>();
        for (long value : new long[]{5, 25, 100}) {
            offered.put(value, 1);
        }
        manager.setSelectedChip(BalanceUnit.makeChip(true, 50));
        // A golden 50 and a golden 200 both end on 100 out of the offered 5, 25 and 100; an empty
        // offer leaves the selection as it was.
        manager.updateSelectedGoldenChip(new ChipData(offered));
        assertEquals(100, BalanceUnit.getValue(manager.getSelectedChip(), true));
        manager.setSelectedChip(BalanceUnit.makeChip(true, 200));
        manager.updateSelectedGoldenChip(new ChipData(offered));
        assertEquals(100, BalanceUnit.getValue(manager.getSelectedChip(), true));
        manager.updateSelectedGoldenChip(new ChipData());
        assertEquals(100, BalanceUnit.getValue(manager.getSelectedChip(), true));
    }

    @Test
    public void holdsTheBalanceUntilTheBetIsConfirmedAndTheBalanceUpdated() {
        manager.setBalance(new BalanceUnit(1000), BalanceType.PLAYABLE, false);
        // While a confirm is pending, setBalance does not show the new 900; approving the confirm
        // applies it.
        manager.initPendingConfirm();
        manager.setBalance(new BalanceUnit(900), BalanceType.PLAYABLE, false);
        assertEquals(1000, manager.getClientBalance().getRegularBalance());
        manager.setPendingConfirmApproved();
        assertEquals(900, manager.getClientBalance().getRegularBalance());

        manager.initPendingConfirm();
        // Resetting a pending confirm with no update in between leaves the shown balance at 900.
        manager.resetPendingConfirm();
        assertEquals(900, manager.getClientBalance().getRegularBalance());
    }

    @Test
    public void bringsTheTablesTransferToTheTable() {
        // With no table info set, nothing is brought to the table; setting the shared context's
        // tableInfo makes its total transfer of 2500 cents the amount.
        assertEquals(0, manager.getBroughtToTable().getRegularBalance());
        JoinTableInfo table = new JoinTableInfo(7, "T", "D", "", true, "EUR", "1", "9", false, false, false, 0, "L", 1);
        table.setTotalTransferAmountInCents(2500);
        GameContext.getInstance().tableInfo = table;
        assertEquals(2500, manager.getBroughtToTable().getRegularBalance());
    }
}
