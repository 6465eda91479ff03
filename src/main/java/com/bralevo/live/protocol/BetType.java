package com.bralevo.live.protocol;

/**
 * The blackjack bet types of the Live2 protocol.
 */
public enum BetType {
    BET_BJ_ANTE,
    BET_BJ_PLAYER_PERFECT_PAIR,
    BET_BJ_21_PLUS_3,
    BET_BJ_ACTION_SPLIT,
    BET_BJ_ACTION_INSURANCE,
    BET_BJ_DEALER_PERFECT_PAIR,
}
