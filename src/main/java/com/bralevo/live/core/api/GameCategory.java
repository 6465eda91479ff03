/*
 * Lists the game kinds, with Invalid first at ordinal zero.
 */
package com.bralevo.live.core.api;

public enum GameCategory {
    Invalid,
    Roulette,
    Blackjack,
    Baccarat,
    Poker,
    Slots,
    DragonTiger,
    Trivia,
    HiLo,
    SicBo,
}
