/*
 * Checks the GameType enum against fixed values: lookups by numeric code, text tag and category,
 * the names of help and rules files, and a round trip through the protocol's own GameType. Each
 * test only reads the enum, so the tests can run in any order.
 */
package com.bralevo.live.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class GameTypeTest {
    @Test
    public void looksUpByNumberTagAndCategory() {
        assertEquals(GameType.BaccaratNoComission, GameType.getGameType(0));
        assertEquals(GameType.SicBo, GameType.getGameType(1006));
        // Code 5 belongs to no type, so the numeric lookup gives null, while the tag and
        // core-string lookups below fall back to Invalid.
        assertNull(GameType.getGameType(5));
        assertEquals(GameType.UnlimitedBlackjack, GameType.fromTag("ubjl"));
        assertEquals(GameType.Invalid, GameType.fromTag("none"));
        assertEquals(GameType.Invalid, GameType.fromCoreString(null));
        // assertEquals on lists also fixes the order in which getGames returns a category's types.
        assertEquals(Arrays.asList(GameType.BaccaratMini, GameType.BaccaratNoComission, GameType.Baccarat7Seat, GameType.BaccaratNC7Seat),
                GameType.getGames(GameCategory.Baccarat));
        assertEquals(Arrays.asList(GameType.Invalid, GameType.SpinAWin), GameType.getGames(GameCategory.Invalid));
    }

    @Test
    public void namesHelpAndRulesFiles() {
        assertEquals("help_roulette_exclusive", GameType.ExclusiveRoulette.getHelpFileName());
        assertEquals("rules_roulette_single_zero", GameType.ExclusiveRoulette.getRulesFileName());
        assertEquals("rules_blackjack_7seats", GameType.Blackjack.getRulesFileName());
        assertEquals("help_", GameType.SicBo.getHelpFileName());
    }

    @Test
    public void convertsToTheProtocolsGameTypeAndBack() {
        for (GameType type : GameType.values()) {
            com.bralevo.live.protocol.GameType live2 = type.toLive2GameType();
            // A type counts as Live2-supported exactly when it has a protocol counterpart; the
            // message names the failing constant.
            assertEquals(type.toString(), type.isLive2Supported(), live2 != null);
            if (live2 != null) {
                assertEquals(type, GameType.convert(live2));
            }
        }
        // The mapping back is many-to-one: both jackpot variants convert to the plain
        // FrenchRoulette and Roulette types.
        assertEquals(GameType.FrenchRoulette, GameType.convert(com.bralevo.live.protocol.GameType.GAME_TYPE_ROULETTE_FRENCH_JACKPOT));
        assertEquals(GameType.Roulette, GameType.convert(com.bralevo.live.protocol.GameType.GAME_TYPE_ROULETTE_SZ_JACKPOT));
    }
}
