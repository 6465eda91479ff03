/*
 * Checks that each PlayerPosition is found again from its id and bet type, along with the limits
 * of the position lookups and of the hand lists for each game.
 */
package com.bralevo.live.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.bralevo.live.core.api.GameType;
import com.bralevo.live.protocol.BetType;

import org.junit.Test;

public class PlayerPositionTest {
    @Test
    public void comesBackFromItsSeatAndBetType() {
        for (PlayerPosition position : PlayerPosition.values()) {
            PlayerPosition back = PlayerPosition.valueOf(position.id, position.toBetType());
            // The dealer's pair bet has the dealer's id and bet type, so it comes back as the dealer.
            assertEquals(position == PlayerPosition.PP_DEALER_SIDE_BET_DP ? PlayerPosition.PP_DEALER : position, back);
        }
        // Player 3 maps to its insurance position; the id 8 and the split action have no position,
        // so both lookups give null.
        assertEquals(PlayerPosition.PP_PLAYER_3_INSURANCE, PlayerPosition.PP_PLAYER_3.getInsurancePosition());
        assertNull(PlayerPosition.valueOf(8));
        assertNull(PlayerPosition.SidePosition.valueOf(BetType.BET_BJ_ACTION_SPLIT));
    }

    @Test
    public void refusesTheDealersSplitAndOtherGamesHands() {
        // The dealer has no split hand and Roulette has no hands, so both calls throw;
        // UnlimitedBlackjack has 20 hands, and getSide21P3GameHands gives 7 for Blackjack.
        assertThrows(IllegalArgumentException.class, PlayerPosition.PP_DEALER::getSplitHand);
        assertThrows(IllegalStateException.class, () -> PlayerPosition.getAllGameHands(GameType.Roulette));
        assertEquals(20, PlayerPosition.getAllGameHands(GameType.UnlimitedBlackjack).length);
        assertEquals(7, PlayerPosition.getSide21P3GameHands(GameType.Blackjack).length);
    }
}
