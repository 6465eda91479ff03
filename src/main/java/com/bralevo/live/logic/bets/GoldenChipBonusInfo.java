package com.bralevo.live.logic.bets;

/**
 * A golden chip bonus: how many chips of one nominal it gives.
 */
public class GoldenChipBonusInfo {
    public final String bonusId;
    public final long nominal;
    private final int amount;

    public GoldenChipBonusInfo(String bonusId, long nominal, int amount) {
        this.bonusId = bonusId;
        this.nominal = nominal;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
