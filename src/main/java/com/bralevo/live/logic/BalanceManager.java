/*
 * BalanceManager keeps the player's balances and chip selection behind a provider chosen once in
 * the constructor from UI config flags. The provider is a plain BalanceProvider, optionally
 * wrapped in ItalianBalanceProvider, which becomes the live1 side of an IntegrationBalanceProvider
 * in integration mode, or a Live2StandaloneBalanceProvider on its own. Balance writes go to the
 * provider, mark any pending confirm as updated, then refresh the golden chip panel. Golden bonus
 * info flows through setGoldenBalance, which filters it, sums it into a nominal-to-count map and
 * pushes that map into the stored balance units. While a PendingConfirm is valid, getClientBalance
 * returns a frozen snapshot instead of the live balance.
 */
package com.bralevo.live.logic;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.bralevo.live.config.ui.UIConfigUtils;
import com.bralevo.live.core.api.GoldenChipBonus;
import com.bralevo.live.logic.bets.BalanceUnit;
import com.bralevo.live.logic.bets.GoldenChipBonusInfo;
import com.bralevo.live.ui.model.ChipData;
import com.bralevo.live.utils.IUpdatable;
import com.bralevo.live.utils.U;
import com.bralevo.live.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;

public class BalanceManager extends BaseObservable  {
    public static final String TAG = "BalanceManager";
    private static final Map<String, GoldenChipBonus> NOT_INITED = Collections.unmodifiableMap(Collections.emptyMap());

    GameContext gameContext;
    ABalanceProvider provider;

    /**
     * The constructor sets both flags true, so this starts invalid and getClientBalance reads the
     * provider until initPendingConfirm runs.
     */
    PendingConfirm pendingConfirm = new PendingConfirm(BalanceUnit.ZERO);
    private BalanceUnit selectedChip = BalanceUnit.ZERO;
    /**
     * Stays 0 until a chip with a positive regular part is selected; golden-only selections leave
     * it unchanged.
     */
    private long lastSelectedRegularChip = 0;
    private ChipData regularChips = new ChipData();
    /**
     * While false, getGoldenChips returns an empty set; updateGoldenBalance sets it and
     * resetGoldenFlag clears it.
     */
    private boolean goldenChipsInitialised = false;

    BalanceManager(GameContext ctx){
        gameContext = ctx;
        ABalanceProvider balanceProvider = new BalanceProvider();
        // The Italian wrapper only decorates the base provider: in integration mode it becomes the
        // live1 side, and in live2 standalone mode it is not used at all.
        if (UIConfigUtils.isItalianRegulationEnabled()) {
            balanceProvider = new ItalianBalanceProvider(balanceProvider);
        }

        if (UIConfigUtils.isIntegration()) {
            this.provider = new IntegrationBalanceProvider(balanceProvider, new BalanceProvider());
        } else if (UIConfigUtils.isLive2Standalone()) {
            this.provider = new Live2StandaloneBalanceProvider();
        } else {
            provider = balanceProvider;
        }
    }

    public BalanceUnit getBalance() {
        return provider.getBalance();
    }

    public BalanceUnit getTotalBalance() {
        return provider.getTotalBalance();
    }

    @Bindable
    public synchronized BalanceUnit getLobbyBalance() {
        return provider.getLobbyBalance();
    }

    @Bindable
    public BalanceUnit getClientBalance() {
        return getClientBalance(true);
    }

    /**
     * With the check on, a valid snapshot wins and the fallback is the game balance; with it off,
     * the lobby balance is returned instead.
     */
    public BalanceUnit getClientBalance(boolean checkPendingConfirm) {
        if(checkPendingConfirm) {
            if (pendingConfirm.isValid()) {
                Log.v("PendingConfirm", "it's pending balance = " + pendingConfirm.tempBalance);
                return pendingConfirm.tempBalance;
            }
            return getGameBalanceExcludingUnconfirmed();
        } else {
            return provider.getLobbyBalance();
        }
    }

    public BalanceUnit getGameBalanceExcludingUnconfirmed() {
        return provider.getGameBalance();
    }


    public void setBalance(BalanceUnit balance, BalanceType type, boolean live2) {
        provider.setBalance(balance, type, live2);
        // The provider is updated first, so the golden panel refresh that follows reads the new
        // balance; the balance-updated flag is only recorded while a confirm is pending.
        setPendingConfirmBalanceUpdated();
        updateGoldenChipPanel();
    }

    public void setSelectedChip(long chip){
        setSelectedChip(new BalanceUnit(chip));
    }

    /**
     * The event is posted on every call, even when the same chip is selected again.
     */
    public void setSelectedChip(BalanceUnit balance){
        selectedChip = balance;
        if (balance.getRegularBalance() > 0) {
            lastSelectedRegularChip = balance.getRegularBalance();
        }
        U.app().getEventQueue().postEvent(Event.EVENT_ON_CHIP_SELECTED);
    }

    @Bindable
    public BalanceUnit getSelectedChip(){
        return selectedChip;
    }

    public BalanceUnit getBroughtToTable(){
        // When tableInfo is null this is ZERO; otherwise it wraps the total transferred amount in
        // cents.
        return (gameContext.tableInfo != null) ? new BalanceUnit(gameContext.tableInfo.getTotalTransferAmountInCents()) : BalanceUnit.ZERO;
    }

    /**
     * A linear scan for the chip nearest tipVal; the strict comparison keeps the earlier chip in
     * set order on ties. For chips {1, 5, 10} and tipVal 7, the distances are 6, 2 and 3, giving
     * 5. An empty set makes first() throw NoSuchElementException.
     */
    BalanceUnit calculateDefaultSelectedChip(NavigableSet<Long> chipSet, long tipVal) {
        long minDistance = Math.abs(chipSet.first() - tipVal);
        long closestChip = chipSet.first();

        for (Long chip : chipSet) {
            if (Math.abs(chip - tipVal) < minDistance) {
                minDistance = Math.abs(chip - tipVal);
                closestChip = chip;
            }
        }

        return new BalanceUnit(closestChip);
    }

    /**
     * This only acts when the selected chip has a golden part whose value is no longer offered. It
     * walks the values in the order getChipValues returns them and stops at the first one above
     * the selected value, or ends on the last one. For example, values 5, 10 and 25 with a
     * selected 7 give 10, and a selected 30 gives 25. An empty list leaves the selection
     * unchanged.
     */
    protected void updateSelectedGoldenChip(ChipData gcData){
        if(!selectedChip.hasGolden())
            return;
        long value = BalanceUnit.getValue(selectedChip, true);
        if (!gcData.getChipValues().contains(value)) {
            long maxGoldenAmount = 0;
            for (Long chip : gcData.getChipValues()) {
                maxGoldenAmount = chip;
                if (chip > value) {
                    break;
                }
            }
            if (maxGoldenAmount > 0) {
                setSelectedChip(BalanceUnit.makeChip(true, maxGoldenAmount));
            }
        }
    }

    public void setRegularChips(ChipData regularChips){
        this.regularChips = regularChips;
    }

    @Bindable
    public ChipData getRegularChips() {
        return regularChips;
    }

    @Bindable
    public ChipData getGoldenChips() {
        // The golden chips come from the client balance, so during a pending confirm they reflect
        // the snapshot's golden map.
        return goldenChipsInitialised ? new ChipData(getClientBalance().getGoldenMap()) : new ChipData(Collections.emptyMap());
    }

    @Bindable
    public
    ChipData[] getAllChips(){
        return new ChipData[]{getGoldenChips(), getRegularChips()};
    }

    public ChipData getTipChips(){
      return getRegularChips();
    }

    public enum BalanceType {
        TOTAL,
        PLAYABLE,
        TABLE
    }

    public void updateGoldenBalance(List<GoldenChipBonusInfo> massBonusInfo) {
        provider.setGoldenBalance(massBonusInfo);
        goldenChipsInitialised = true;
        updateGoldenChipPanel();
    }

    public void updateGoldenChipPanel() {
        updateSelectedGoldenChip(getGoldenChips());
        Utils.logD("golden_chip_appearance", "Notify update");
        gameContext.eventQueue.postUiUpdate(IUpdatable.State.BALANCE);
    }

    /**
     * The snapshot must be taken before the flags are cleared. Otherwise getClientBalance would
     * see a valid confirm and return the previous tempBalance.
     */
    public void initPendingConfirm() {
        pendingConfirm.tempBalance = getClientBalance();
        pendingConfirm.confirmApproved = false;
        pendingConfirm.balanceUpdated = false;
    }

    /**
     * Approval is only recorded while pending; once both flags are set, isValid turns false and
     * the snapshot is dropped.
     */
    public void setPendingConfirmApproved() {
        Log.v("PendingConfirm", "setPendingConfirmApproved");
        if(pendingConfirm.isValid()) {
            pendingConfirm.confirmApproved = true;
        }
    }

    public void setPendingConfirmBalanceUpdated() {
        Log.v("PendingConfirm", "setPendingConfirmBalanceUpdated");
        if(pendingConfirm.isValid()) {
            pendingConfirm.balanceUpdated = true;
        }
    }

    /**
     * Setting both flags ends any pending snapshot at once, whatever was received.
     */
    public void resetPendingConfirm() {
        if (pendingConfirm.isValid()) {
            pendingConfirm.confirmApproved = pendingConfirm.balanceUpdated = true;
        }
    }

    /**
     * The flags are volatile so that writes made by one thread are seen by readers of
     * getClientBalance on another thread. The object stays valid while either approval or the
     * balance update is still missing.
     */
    public static class PendingConfirm {
        public volatile boolean confirmApproved = false;
        public volatile boolean balanceUpdated = false;
        public volatile BalanceUnit tempBalance;

        public PendingConfirm(BalanceUnit balance){
            tempBalance = balance;
            confirmApproved = balanceUpdated = true;
        }

        public boolean isValid(){
            return (!confirmApproved || !balanceUpdated);
        }
    }

    public void resetGoldenFlag() {
        goldenChipsInitialised = false;
    }

    public long getLastSelectedRegularChip() {
        return lastSelectedRegularChip;
    }

    public void selectLastRegularChip() {
        setSelectedChip(new BalanceUnit(lastSelectedRegularChip));
    }

    public BalanceUnit getGameBalance() {
        return provider.getGameBalance();
    }

    /**
     * This returns the first filtered bonus entry with a matching nominal, or null. clearChipSet
     * does not empty this list, so ids remain findable after a clear.
     */
    @Nullable
	public String getBonusId(long nominal) {
		for(int i = 0; i < provider.getGcBonusInfo().size(); i++) {
			GoldenChipBonusInfo info = provider.getGcBonusInfo().get(i);
			if (info.nominal == nominal) return info.bonusId;
		}
		return null;
	}

    public void clearChipSet() {
        regularChips = new ChipData();
        // This replaces only the golden maps inside the stored balances; gcBonusInfo keeps its
        // entries.
        provider.setGoldenMap(new HashMap<>());
    }

    /**
     * Every getter falls back to getTotalBalance unless a subclass overrides it, and the
     * three-argument setBalance ignores live2 by default.
     */
    public abstract class ABalanceProvider{
        List<GoldenChipBonusInfo> gcBonusInfo = new ArrayList<>();

        public abstract void setBalance(BalanceUnit balance, BalanceType type);

        public void setBalance(BalanceUnit balance, BalanceType type, boolean live2) {
            setBalance(balance, type);
        }

        public BalanceUnit getGameBalance() {
            return getTotalBalance();
        }

        public abstract BalanceUnit getTotalBalance();

        public BalanceUnit getLobbyBalance() {
            return getTotalBalance();
        }

        public BalanceUnit getBalance() {
            return getTotalBalance();
        }

        public void setGoldenBalance(List<GoldenChipBonusInfo> massBonusInfo) {
            Utils.logD("golden_chip_appearance", "ABalanceProvider.setGoldenBalance()");
            // Entries with zero or negative amounts are dropped before aggregation.
            gcBonusInfo = Utils.filter(massBonusInfo, info -> info.getAmount() > 0);
            updateGCBalance();
        }

        /**
         * Amounts are summed per nominal. For example, entries (100, 2) and (100, 3) become {100:
         * 5}.
         */
        void updateGCBalance() {
            Map<Long, Integer> goldenMap = new ArrayMap<>();
            for (GoldenChipBonusInfo goldenChipBonus : gcBonusInfo) {
                Integer value = goldenMap.get(goldenChipBonus.nominal);
                if (value == null) value = 0;
                goldenMap.put(goldenChipBonus.nominal, value + goldenChipBonus.getAmount());
            }
            setGoldenMap(goldenMap);

        }

        protected abstract void setGoldenMap(Map<Long, Integer> goldenMap);

        public List<GoldenChipBonusInfo> getGcBonusInfo() {
            return gcBonusInfo;
        }
    }

    /**
     * Keeps TOTAL in lobbyBalance and PLAYABLE in gameBalance; TABLE writes are ignored here.
     */
    public class BalanceProvider extends ABalanceProvider {
        protected BalanceUnit lobbyBalance =  BalanceUnit.ZERO;
        protected BalanceUnit gameBalance =  BalanceUnit.ZERO;

        @Override
        public void setBalance(BalanceUnit balance, BalanceType type) {

            if(type == BalanceType.PLAYABLE) {
                gameBalance = balance;
            }else if(type == BalanceType.TOTAL) {
                lobbyBalance = balance;
            }
        }

        @Override
        public BalanceUnit getLobbyBalance() {
            return lobbyBalance;
        }

        @Override
        public BalanceUnit getGameBalance() {
            return gameBalance;
        }

        @Override
        public BalanceUnit getTotalBalance() {
            // The game balance counts only when in game and not in the floating lobby; otherwise
            // the lobby balance is used.
            return gameContext.inGame && !gameContext.inFloatingLobby ? gameBalance : lobbyBalance;
        }

        @Override
        protected void setGoldenMap(Map<Long, Integer> goldenMap) {
            // The regular amounts are kept and both units get the new golden map.
            lobbyBalance = new BalanceUnit(lobbyBalance.getRegularBalance(), goldenMap);
            gameBalance = new BalanceUnit(gameBalance.getRegularBalance(), goldenMap);
        }
    }

    public class Live2StandaloneBalanceProvider extends BalanceProvider {

        @Override
        public void setBalance(BalanceUnit balance, BalanceType type) {
            BalanceUnit newBalance;
            // A TOTAL balance is stored from its regular amount minus its golden value. For
            // example, 1000 regular with 200 golden value is stored as new BalanceUnit(800).
            if (type == BalanceType.TOTAL) {
                newBalance = new BalanceUnit(balance.getRegularBalance() - balance.getGoldenValue());
            } else {
                newBalance = balance;
            }
            super.setBalance(newBalance, type);
        }
    }

    /**
     * Reads and setGoldenMap always use the live2 provider, because the no-argument
     * getCurrentProvider passes true. Writes pick a side by the live2 flag, and the two-argument
     * setBalance always writes live1.
     */
    public class IntegrationBalanceProvider extends ABalanceProvider{
        private final ABalanceProvider live1BalanceProvider;
        private final ABalanceProvider live2BalanceProvider;

        public IntegrationBalanceProvider(ABalanceProvider live1BalanceProvider, ABalanceProvider live2BalanceProvider){
            this.live1BalanceProvider = live1BalanceProvider;
            this.live2BalanceProvider = live2BalanceProvider;
        }

        @Override
        public void setBalance(BalanceUnit balance, BalanceType type) {
            live1BalanceProvider.setBalance(balance, type);
        }

        @Override
        public void setBalance(BalanceUnit balance, BalanceType type, boolean live2) {
            getCurrentProvider(live2).setBalance(balance, type);
        }

        @Override
        public BalanceUnit getGameBalance() {
            return getCurrentProvider().getGameBalance();
        }

        @Override
        public BalanceUnit getTotalBalance() {
            return getCurrentProvider().getTotalBalance();
        }

        @Override
        protected void setGoldenMap(Map<Long, Integer> goldenMap) {
            getCurrentProvider().setGoldenMap(goldenMap);
        }

        @Override
        public BalanceUnit getLobbyBalance() {
            // The lobby balance always comes from live2, whichever side was last written.
            return live2BalanceProvider.getLobbyBalance();
        }

        private ABalanceProvider getCurrentProvider() {
            return getCurrentProvider(true);
        }

        private ABalanceProvider getCurrentProvider(boolean live2) {
            return live2 ? live2BalanceProvider : live1BalanceProvider;
        }
    }

    /**
     * TABLE balances stay in this wrapper and everything else is delegated. In game, getBalance
     * returns the table balance without checking the floating lobby, while getGameBalance always
     * returns it.
     */
    public class ItalianBalanceProvider extends ABalanceProvider {
        BalanceUnit italianTableBalance = BalanceUnit.ZERO;
        ABalanceProvider provider;

        public ItalianBalanceProvider(ABalanceProvider abalanceProvider) {
            super();
            provider = abalanceProvider;
        }

        @Override
        public void setBalance(BalanceUnit balance, BalanceType type) {
            if (type == BalanceType.TABLE)
                italianTableBalance = balance;
            else
                provider.setBalance(balance, type);
        }

        @Override
        public BalanceUnit getGameBalance() {
            return italianTableBalance;
        }

        @Override
        public BalanceUnit getBalance() {
            return gameContext.inGame ? italianTableBalance : provider.getBalance();
        }

        @Override
        public BalanceUnit getLobbyBalance() {
            return provider.getLobbyBalance();
        }

        @Override
        public BalanceUnit getTotalBalance() {
            return provider.getTotalBalance();
        }

        @Override
        protected void setGoldenMap(Map<Long, Integer> goldenMap) {
            provider.setGoldenMap(goldenMap);

            // The table balance gets the same golden map so that its golden part matches the
            // wrapped provider's balances.
            italianTableBalance = new BalanceUnit(italianTableBalance.getRegularBalance(), goldenMap);
        }
    }
}
