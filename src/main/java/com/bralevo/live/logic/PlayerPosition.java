/*
 * Models every blackjack betting spot (the dealer, seven seats, and each seat's split hand,
 * insurance and two side bets), each with a numeric id. Navigation methods move between a seat's
 * main hand and its related spots, predicates classify a spot, and per-game-type arrays list the
 * spots a table of that type uses. Conversion runs both ways with the bet protocol:
 * valueOf(Integer, BetType) resolves a seat number through valueOf(int) and then steps to the side
 * bet, and toBetType maps a spot back to its bet type. Several constants share an id, so lookup by
 * id depends on declaration order.
 */
package com.bralevo.live.logic;

import com.bralevo.live.core.api.GameType;
import com.bralevo.live.protocol.BetType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum PlayerPosition {

    /**
     * Both dealer spots use id 0. PP_DEALER is declared first, so valueOf(0) returns it and never
     * PP_DEALER_SIDE_BET_DP.
     */
    PP_DEALER(0),
    PP_DEALER_SIDE_BET_DP(0),

    /**
     * Seat ids 1 to 7 are reused by the two side-bet groups below. These main hands are declared
     * first, so valueOf(n) for n in 1..7 returns PP_PLAYER_n; a side bet is reached only from it,
     * through getSidePair or getSide21p3.
     */
    PP_PLAYER_1(1),
    PP_PLAYER_2(2),
    PP_PLAYER_3(3),
    PP_PLAYER_4(4),
    PP_PLAYER_5(5),
    PP_PLAYER_6(6),
    PP_PLAYER_7(7),

    PP_PLAYER_1_SIDE_BET_PP(1),
    PP_PLAYER_2_SIDE_BET_PP(2),
    PP_PLAYER_3_SIDE_BET_PP(3),
    PP_PLAYER_4_SIDE_BET_PP(4),
    PP_PLAYER_5_SIDE_BET_PP(5),
    PP_PLAYER_6_SIDE_BET_PP(6),
    PP_PLAYER_7_SIDE_BET_PP(7),

    PP_PLAYER_1_SIDE_BET_21P3(1),
    PP_PLAYER_2_SIDE_BET_21P3(2),
    PP_PLAYER_3_SIDE_BET_21P3(3),
    PP_PLAYER_4_SIDE_BET_21P3(4),
    PP_PLAYER_5_SIDE_BET_21P3(5),
    PP_PLAYER_6_SIDE_BET_21P3(6),
    PP_PLAYER_7_SIDE_BET_21P3(7),

    /**
     * Insurance ids are the seat number times ten, e.g. seat 4 gives 40, so they never clash with
     * seat ids 1 to 7.
     */
    PP_PLAYER_1_INSURANCE(10),
    PP_PLAYER_2_INSURANCE(20),
    PP_PLAYER_3_INSURANCE(30),
    PP_PLAYER_4_INSURANCE(40),
    PP_PLAYER_5_INSURANCE(50),
    PP_PLAYER_6_INSURANCE(60),
    PP_PLAYER_7_INSURANCE(70),

    /**
     * Split-hand ids are the seat times ten plus one, e.g. seat 4 gives 41, one above that seat's
     * insurance id.
     */
    PP_PLAYER_1_HAND_2(11),
    PP_PLAYER_2_HAND_2(21),
    PP_PLAYER_3_HAND_2(31),
    PP_PLAYER_4_HAND_2(41),
    PP_PLAYER_5_HAND_2(51),
    PP_PLAYER_6_HAND_2(61),
    PP_PLAYER_7_HAND_2(71),
    ;
    public final int id;

    PlayerPosition(int id) {this.id = id;}

    public int getId() {
        return id;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose id matches, so a
     * shared id resolves to the earliest declared constant. An id that no constant carries, such
     * as 8 or 12, returns null rather than throwing.
     */
    public static PlayerPosition valueOf(int id) {
        for(PlayerPosition pp : PlayerPosition.values()) {
            if(pp.id == id) {
                return pp;
            }
        }

        return null;
    }

    public boolean isSplitHand() {
        switch(this) {
            case PP_PLAYER_1_HAND_2:
            case PP_PLAYER_2_HAND_2:
            case PP_PLAYER_3_HAND_2:
            case PP_PLAYER_4_HAND_2:
            case PP_PLAYER_5_HAND_2:
            case PP_PLAYER_6_HAND_2:
            case PP_PLAYER_7_HAND_2:
                return true;

            default:
                return false;
        }
    }

    public boolean isMainHand() {
        switch(this) {
            case PP_PLAYER_1:
            case PP_PLAYER_2:
            case PP_PLAYER_3:
            case PP_PLAYER_4:
            case PP_PLAYER_5:
            case PP_PLAYER_6:
            case PP_PLAYER_7:
                return true;

            default:
                return false;
        }
    }

    /**
     * Also counts the dealer's pair bet, so PP_DEALER_SIDE_BET_DP answers true here, in isSide and
     * in isDealer alike.
     */
    public boolean isSidePair() {
        switch(this) {
            case PP_PLAYER_1_SIDE_BET_PP:
            case PP_PLAYER_2_SIDE_BET_PP:
            case PP_PLAYER_3_SIDE_BET_PP:
            case PP_PLAYER_4_SIDE_BET_PP:
            case PP_PLAYER_5_SIDE_BET_PP:
            case PP_PLAYER_6_SIDE_BET_PP:
            case PP_PLAYER_7_SIDE_BET_PP:
            case PP_DEALER_SIDE_BET_DP:
                return true;

            default:
                return false;
        }
    }

    public boolean isSide21p3() {
        switch(this) {
            case PP_PLAYER_1_SIDE_BET_21P3:
            case PP_PLAYER_2_SIDE_BET_21P3:
            case PP_PLAYER_3_SIDE_BET_21P3:
            case PP_PLAYER_4_SIDE_BET_21P3:
            case PP_PLAYER_5_SIDE_BET_21P3:
            case PP_PLAYER_6_SIDE_BET_21P3:
            case PP_PLAYER_7_SIDE_BET_21P3:
                return true;

            default:
                return false;
        }
    }

    public boolean isInsurance() {
        switch(this) {
            case PP_PLAYER_1_INSURANCE:
            case PP_PLAYER_2_INSURANCE:
            case PP_PLAYER_3_INSURANCE:
            case PP_PLAYER_4_INSURANCE:
            case PP_PLAYER_5_INSURANCE:
            case PP_PLAYER_6_INSURANCE:
            case PP_PLAYER_7_INSURANCE:
                return true;

            default:
                return false;

        }
    }

    /**
     * Only pair and 21+3 spots count, including the dealer's pair bet; insurance and split hands
     * are not side bets here.
     */
    public boolean isSide() {
        return isSidePair() || isSide21p3();
    }

    public boolean isDealer() {
        return this == PP_DEALER || this == PP_DEALER_SIDE_BET_DP;
    }

    /**
     * Collapses any seat spot (split, pair, 21+3 or insurance) to that seat's main hand.
     */
    public PlayerPosition getMainHand() {
        switch(this) {
            case PP_PLAYER_1_HAND_2:
            case PP_PLAYER_1_SIDE_BET_PP:
            case PP_PLAYER_1_SIDE_BET_21P3:
            case PP_PLAYER_1_INSURANCE:
                return PP_PLAYER_1;

            case PP_PLAYER_2_HAND_2:
            case PP_PLAYER_2_SIDE_BET_PP:
            case PP_PLAYER_2_SIDE_BET_21P3:
            case PP_PLAYER_2_INSURANCE:
                return PP_PLAYER_2;

            case PP_PLAYER_3_HAND_2:
            case PP_PLAYER_3_SIDE_BET_PP:
            case PP_PLAYER_3_SIDE_BET_21P3:
            case PP_PLAYER_3_INSURANCE:
                return PP_PLAYER_3;

            case PP_PLAYER_4_HAND_2:
            case PP_PLAYER_4_SIDE_BET_PP:
            case PP_PLAYER_4_SIDE_BET_21P3:
            case PP_PLAYER_4_INSURANCE:
                return PP_PLAYER_4;

            case PP_PLAYER_5_HAND_2:
            case PP_PLAYER_5_SIDE_BET_PP:
            case PP_PLAYER_5_SIDE_BET_21P3:
            case PP_PLAYER_5_INSURANCE:
                return PP_PLAYER_5;

            case PP_PLAYER_6_HAND_2:
            case PP_PLAYER_6_SIDE_BET_PP:
            case PP_PLAYER_6_SIDE_BET_21P3:
            case PP_PLAYER_6_INSURANCE:
                return PP_PLAYER_6;

            case PP_PLAYER_7_HAND_2:
            case PP_PLAYER_7_SIDE_BET_PP:
            case PP_PLAYER_7_SIDE_BET_21P3:
            case PP_PLAYER_7_INSURANCE:
                return PP_PLAYER_7;
        }
        // Reached by main hands and both dealer spots, which are returned unchanged.
        return this;
    }

    /**
     * Only a main hand maps to a different spot. PP_DEALER throws, and every other constant
     * returns itself, including the dealer side bet and existing split hands. Callers should pass
     * a main hand, calling getMainHand first if needed.
     */
    public PlayerPosition getSplitHand() {
        switch(this) {
            case PP_PLAYER_1:
                return PP_PLAYER_1_HAND_2;

            case PP_PLAYER_2:
                return PP_PLAYER_2_HAND_2;

            case PP_PLAYER_3:
                return PP_PLAYER_3_HAND_2;

            case PP_PLAYER_4:
                return PP_PLAYER_4_HAND_2;

            case PP_PLAYER_5:
                return PP_PLAYER_5_HAND_2;

            case PP_PLAYER_6:
                return PP_PLAYER_6_HAND_2;

            case PP_PLAYER_7:
                return PP_PLAYER_7_HAND_2;

            case PP_DEALER:
                throw new IllegalArgumentException("Can't obtain split hand for " + this);
        }
        return this;
    }

    /**
     * Maps a main hand to its pair bet and PP_DEALER to PP_DEALER_SIDE_BET_DP. Any other spot
     * comes back as is, so PP_PLAYER_2_SIDE_BET_21P3.getSidePair() yields itself, not
     * PP_PLAYER_2_SIDE_BET_PP.
     */
    public PlayerPosition getSidePair() {
        switch(this) {
            case PP_PLAYER_1:
                return PP_PLAYER_1_SIDE_BET_PP;

            case PP_PLAYER_2:
                return PP_PLAYER_2_SIDE_BET_PP;

            case PP_PLAYER_3:
                return PP_PLAYER_3_SIDE_BET_PP;

            case PP_PLAYER_4:
                return PP_PLAYER_4_SIDE_BET_PP;

            case PP_PLAYER_5:
                return PP_PLAYER_5_SIDE_BET_PP;

            case PP_PLAYER_6:
                return PP_PLAYER_6_SIDE_BET_PP;

            case PP_PLAYER_7:
                return PP_PLAYER_7_SIDE_BET_PP;

            case PP_DEALER:
                return PP_DEALER_SIDE_BET_DP;
        }
        return this;
    }

    /**
     * No dealer 21+3 spot exists, so PP_DEALER and every non-main spot come back unchanged instead
     * of throwing.
     */
    public PlayerPosition getSide21p3() {
        switch(this) {
            case PP_PLAYER_1:
                return PP_PLAYER_1_SIDE_BET_21P3;

            case PP_PLAYER_2:
                return PP_PLAYER_2_SIDE_BET_21P3;

            case PP_PLAYER_3:
                return PP_PLAYER_3_SIDE_BET_21P3;

            case PP_PLAYER_4:
                return PP_PLAYER_4_SIDE_BET_21P3;

            case PP_PLAYER_5:
                return PP_PLAYER_5_SIDE_BET_21P3;

            case PP_PLAYER_6:
                return PP_PLAYER_6_SIDE_BET_21P3;

            case PP_PLAYER_7:
                return PP_PLAYER_7_SIDE_BET_21P3;
        }
        return this;
    }

    public PlayerPosition getInsurancePosition() {
        return getInsurancePosition(this);
    }

    /**
     * Same shape as getSplitHand. Main hands map to their seat-times-ten spot, PP_DEALER throws
     * IllegalArgumentException, and other spots return themselves. A null argument fails with
     * NullPointerException at the switch.
     */
    public static PlayerPosition getInsurancePosition(PlayerPosition pp) {
        switch(pp) {
            case PP_PLAYER_1:    return PP_PLAYER_1_INSURANCE;
            case PP_PLAYER_2:    return PP_PLAYER_2_INSURANCE;
            case PP_PLAYER_3:    return PP_PLAYER_3_INSURANCE;
            case PP_PLAYER_4:    return PP_PLAYER_4_INSURANCE;
            case PP_PLAYER_5:    return PP_PLAYER_5_INSURANCE;
            case PP_PLAYER_6:    return PP_PLAYER_6_INSURANCE;
            case PP_PLAYER_7:    return PP_PLAYER_7_INSURANCE;
            case PP_DEALER:
                throw new IllegalArgumentException("Can't obtain insurance hand for " + pp);
        }
        return pp;
    }

    /**
     * Public, non-final arrays shared with all callers. MAIN_HANDS lists all seven seats;
     * BJU_MAIN_HANDS lists the first five.
     */
    public static PlayerPosition[] MAIN_HANDS = new PlayerPosition[]{
            PP_PLAYER_1, PP_PLAYER_2, PP_PLAYER_3,
            PP_PLAYER_4, PP_PLAYER_5, PP_PLAYER_6,
            PP_PLAYER_7};

    public static PlayerPosition[] BJU_MAIN_HANDS = new PlayerPosition[]{
            PP_PLAYER_1, PP_PLAYER_2, PP_PLAYER_3,
            PP_PLAYER_4, PP_PLAYER_5};

    public static PlayerPosition[] SPLIT_HANDS = new PlayerPosition[]{
            PP_PLAYER_1_HAND_2, PP_PLAYER_2_HAND_2, PP_PLAYER_3_HAND_2,
            PP_PLAYER_4_HAND_2, PP_PLAYER_5_HAND_2, PP_PLAYER_6_HAND_2,
            PP_PLAYER_7_HAND_2};

    /**
     * Per-game-type tables returned by the getters below: the unlimited variants cover seats 1 to
     * 5 and the limited ones seats 1 to 7. None holds a dealer or insurance spot, and only the two
     * ALL_HANDS tables include split hands.
     */
    private static PlayerPosition[] ALL_HANDS_UNLIMITED = new PlayerPosition[]{
            PP_PLAYER_1, PP_PLAYER_2, PP_PLAYER_3, PP_PLAYER_4, PP_PLAYER_5,
            PP_PLAYER_1_HAND_2, PP_PLAYER_2_HAND_2, PP_PLAYER_3_HAND_2, PP_PLAYER_4_HAND_2, PP_PLAYER_5_HAND_2,
            PP_PLAYER_1_SIDE_BET_PP, PP_PLAYER_2_SIDE_BET_PP, PP_PLAYER_3_SIDE_BET_PP, PP_PLAYER_4_SIDE_BET_PP, PP_PLAYER_5_SIDE_BET_PP,
            PP_PLAYER_1_SIDE_BET_21P3, PP_PLAYER_2_SIDE_BET_21P3, PP_PLAYER_3_SIDE_BET_21P3, PP_PLAYER_4_SIDE_BET_21P3, PP_PLAYER_5_SIDE_BET_21P3
    };
    private static PlayerPosition[] ALL_HANDS_LIMITED = new PlayerPosition[]{
            PP_PLAYER_1, PP_PLAYER_2, PP_PLAYER_3, PP_PLAYER_4, PP_PLAYER_5, PP_PLAYER_6, PP_PLAYER_7,
            PP_PLAYER_1_HAND_2, PP_PLAYER_2_HAND_2, PP_PLAYER_3_HAND_2, PP_PLAYER_4_HAND_2, PP_PLAYER_5_HAND_2, PP_PLAYER_6_HAND_2, PP_PLAYER_7_HAND_2,
            PP_PLAYER_1_SIDE_BET_PP, PP_PLAYER_2_SIDE_BET_PP, PP_PLAYER_3_SIDE_BET_PP, PP_PLAYER_4_SIDE_BET_PP, PP_PLAYER_5_SIDE_BET_PP, PP_PLAYER_6_SIDE_BET_PP, PP_PLAYER_7_SIDE_BET_PP,
            PP_PLAYER_1_SIDE_BET_21P3, PP_PLAYER_2_SIDE_BET_21P3, PP_PLAYER_3_SIDE_BET_21P3, PP_PLAYER_4_SIDE_BET_21P3, PP_PLAYER_5_SIDE_BET_21P3, PP_PLAYER_6_SIDE_BET_21P3, PP_PLAYER_7_SIDE_BET_21P3
    };

    private static PlayerPosition[] MAIN_HANDS_UNLIMITED = new PlayerPosition[]{
            PP_PLAYER_1, PP_PLAYER_2, PP_PLAYER_3, PP_PLAYER_4, PP_PLAYER_5
    };

    private static PlayerPosition[] MAIN_HANDS_LIMITED = new PlayerPosition[]{
            PP_PLAYER_1, PP_PLAYER_2, PP_PLAYER_3, PP_PLAYER_4, PP_PLAYER_5, PP_PLAYER_6, PP_PLAYER_7
    };

    private static PlayerPosition[] ALL_SIDE_HANDS_UNLIMITED = new PlayerPosition[]{
            PP_PLAYER_1_SIDE_BET_PP, PP_PLAYER_2_SIDE_BET_PP, PP_PLAYER_3_SIDE_BET_PP, PP_PLAYER_4_SIDE_BET_PP, PP_PLAYER_5_SIDE_BET_PP,
            PP_PLAYER_1_SIDE_BET_21P3, PP_PLAYER_2_SIDE_BET_21P3, PP_PLAYER_3_SIDE_BET_21P3, PP_PLAYER_4_SIDE_BET_21P3, PP_PLAYER_5_SIDE_BET_21P3
    };

    private static PlayerPosition[] ALL_SIDE_HANDS_LIMITED = new PlayerPosition[]{
            PP_PLAYER_1_SIDE_BET_PP, PP_PLAYER_2_SIDE_BET_PP, PP_PLAYER_3_SIDE_BET_PP, PP_PLAYER_4_SIDE_BET_PP, PP_PLAYER_5_SIDE_BET_PP, PP_PLAYER_6_SIDE_BET_PP, PP_PLAYER_7_SIDE_BET_PP,
            PP_PLAYER_1_SIDE_BET_21P3, PP_PLAYER_2_SIDE_BET_21P3, PP_PLAYER_3_SIDE_BET_21P3, PP_PLAYER_4_SIDE_BET_21P3, PP_PLAYER_5_SIDE_BET_21P3, PP_PLAYER_6_SIDE_BET_21P3, PP_PLAYER_7_SIDE_BET_21P3
    };

    private static PlayerPosition[] SIDE_HANDS_21P3_UNLIMITED = new PlayerPosition[]{
            PP_PLAYER_1_SIDE_BET_21P3, PP_PLAYER_2_SIDE_BET_21P3, PP_PLAYER_3_SIDE_BET_21P3, PP_PLAYER_4_SIDE_BET_21P3, PP_PLAYER_5_SIDE_BET_21P3
    };

    private static PlayerPosition[] SIDE_HANDS_21P3_LIMITED = new PlayerPosition[]{
            PP_PLAYER_1_SIDE_BET_21P3, PP_PLAYER_2_SIDE_BET_21P3, PP_PLAYER_3_SIDE_BET_21P3, PP_PLAYER_4_SIDE_BET_21P3, PP_PLAYER_5_SIDE_BET_21P3, PP_PLAYER_6_SIDE_BET_21P3, PP_PLAYER_7_SIDE_BET_21P3
    };

    private static PlayerPosition[] SIDE_HANDS_PP_UNLIMITED = new PlayerPosition[]{
            PP_PLAYER_1_SIDE_BET_PP, PP_PLAYER_2_SIDE_BET_PP, PP_PLAYER_3_SIDE_BET_PP, PP_PLAYER_4_SIDE_BET_PP, PP_PLAYER_5_SIDE_BET_PP
    };

    private static PlayerPosition[] SIDE_HANDS_PP_LIMITED = new PlayerPosition[]{
            PP_PLAYER_1_SIDE_BET_PP, PP_PLAYER_2_SIDE_BET_PP, PP_PLAYER_3_SIDE_BET_PP, PP_PLAYER_4_SIDE_BET_PP, PP_PLAYER_5_SIDE_BET_PP, PP_PLAYER_6_SIDE_BET_PP, PP_PLAYER_7_SIDE_BET_PP
    };

    /**
     * Adding to this empty unmodifiable set throws UnsupportedOperationException.
     */
    public static final Set<PlayerPosition> EMPTY_SET = Collections.unmodifiableSet(EnumSet.noneOf(PlayerPosition.class));

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes it for every
     * later caller. Any game type other than the two blackjack variants throws
     * IllegalStateException, and a null one fails at the switch.
     */
    public static PlayerPosition[] getAllGameHands(GameType gameType) {
        switch(gameType) {
            case UnlimitedBlackjack:
                return ALL_HANDS_UNLIMITED;
            case Blackjack:
                return ALL_HANDS_LIMITED;
        }
        throw new IllegalStateException("Selected game type should be UnlimitedBlackjack or Blackjack");
    }

    /**
     * Main hands only, with the same five-or-seven seat split as the other getters.
     */
    public static PlayerPosition[] getMainGameHands(GameType gameType) {
        switch(gameType) {
            case UnlimitedBlackjack:
                return MAIN_HANDS_UNLIMITED;
            case Blackjack:
                return MAIN_HANDS_LIMITED;
        }
        throw new IllegalStateException("Selected game type should be UnlimitedBlackjack or Blackjack");
    }

    /**
     * Pair bets first, then 21+3 bets, for the seats of the given game type.
     */
    public static PlayerPosition[] getAllSideGameHands(GameType gameType) {
        switch(gameType) {
            case UnlimitedBlackjack:
                return ALL_SIDE_HANDS_UNLIMITED;
            case Blackjack:
                return ALL_SIDE_HANDS_LIMITED;
        }
        throw new IllegalStateException("Selected game type should be UnlimitedBlackjack or Blackjack");
    }

    public static PlayerPosition[] getSidePPGameHands(GameType gameType) {
        switch(gameType) {
            case UnlimitedBlackjack:
                return SIDE_HANDS_PP_UNLIMITED;
            case Blackjack:
                return SIDE_HANDS_PP_LIMITED;
        }
        throw new IllegalStateException("Selected game type should be UnlimitedBlackjack or Blackjack");
    }

    public static PlayerPosition[] getSide21P3GameHands(GameType gameType) {
        switch(gameType) {
            case UnlimitedBlackjack:
                return SIDE_HANDS_21P3_UNLIMITED;
            case Blackjack:
                return SIDE_HANDS_21P3_LIMITED;
        }
        throw new IllegalStateException("Selected game type should be UnlimitedBlackjack or Blackjack");
    }

    /**
     * Same lookup as valueOf(int), so convert(5) gives PP_PLAYER_5 and never a side bet.
     */
    public static PlayerPosition convert(int pos) {
        return valueOf(pos);
    }

    /**
     * Protocol bet category for a spot. The codes are 0, 1 and 3, so SidePosition.valueOf(2)
     * returns null.
     */
    public enum SidePosition {
        ANTE(0),
        SIDE_PAIR(1),
        SIDE_21PLUS3(3),
        ;

        private int type;

        SidePosition(int type) {
            this.type = type;
        }

        public static SidePosition valueOf(int type) {
            for (SidePosition sp : SidePosition.values()) {
                if (sp.type == type) {
                    return sp;
                }
            }
            return null;
        }

        /**
         * Only the three seat-level bet types map. Split, insurance, dealer pair and any other
         * BetType return null, and a null type throws NullPointerException at the switch.
         */
        public static SidePosition valueOf(BetType type) {
            switch (type) {
                case BET_BJ_ANTE:
                    return ANTE;
                case BET_BJ_PLAYER_PERFECT_PAIR:
                    return SIDE_PAIR;
                case BET_BJ_21_PLUS_3:
                    return SIDE_21PLUS3;
            }
            return null;
        }

    }

    /**
     * Resolves the seat first, then steps to the side bet. For example, pos 3 with
     * BET_BJ_21_PLUS_3 gives PP_PLAYER_3, then PP_PLAYER_3_SIDE_BET_21P3; pos 0 with
     * BET_BJ_PLAYER_PERFECT_PAIR gives PP_DEALER_SIDE_BET_DP.
     */
    public static PlayerPosition valueOf(Integer pos, BetType betType) {
        SidePosition sp = SidePosition.valueOf(betType);
        if (sp != null) {
            switch (sp) {
                case ANTE:
                    return valueOf(pos);
                case SIDE_PAIR:
                    // If pos matches no constant, valueOf(pos) is null and this call throws
                    // NullPointerException. A null pos also throws, when it is unboxed.
                    return valueOf(pos).getSidePair();
                case SIDE_21PLUS3:
                    // For pos 0 this yields PP_DEALER itself, because getSide21p3 leaves the
                    // dealer unchanged.
                    return valueOf(pos).getSide21p3();
            }
        }
        // Bet types with no SidePosition fall back to the plain id lookup. For example,
        // BET_BJ_ACTION_SPLIT with pos 4 yields PP_PLAYER_4, not PP_PLAYER_4_HAND_2, so split and
        // insurance spots cannot be rebuilt from a seat and a bet type.
        return valueOf(pos);
    }

    /**
     * Main, pair and 21+3 spots round-trip through valueOf(Integer, BetType) with their id, e.g.
     * PP_PLAYER_3_SIDE_BET_PP gives BET_BJ_PLAYER_PERFECT_PAIR, which with id 3 returns the same
     * spot. Split, insurance and dealer spots map to bet types SidePosition does not cover, so
     * feeding them back gives the main hand or PP_DEALER. For example, PP_DEALER_SIDE_BET_DP gives
     * BET_BJ_DEALER_PERFECT_PAIR, which with id 0 resolves to PP_DEALER.
     */
    public BetType toBetType() {
        switch (this) {
            case PP_PLAYER_1:
            case PP_PLAYER_2:
            case PP_PLAYER_3:
            case PP_PLAYER_4:
            case PP_PLAYER_5:
            case PP_PLAYER_6:
            case PP_PLAYER_7:
                return BetType.BET_BJ_ANTE;

            case PP_PLAYER_1_SIDE_BET_PP:
            case PP_PLAYER_2_SIDE_BET_PP:
            case PP_PLAYER_3_SIDE_BET_PP:
            case PP_PLAYER_4_SIDE_BET_PP:
            case PP_PLAYER_5_SIDE_BET_PP:
            case PP_PLAYER_6_SIDE_BET_PP:
            case PP_PLAYER_7_SIDE_BET_PP:
                return BetType.BET_BJ_PLAYER_PERFECT_PAIR;

            case PP_PLAYER_1_SIDE_BET_21P3:
            case PP_PLAYER_2_SIDE_BET_21P3:
            case PP_PLAYER_3_SIDE_BET_21P3:
            case PP_PLAYER_4_SIDE_BET_21P3:
            case PP_PLAYER_5_SIDE_BET_21P3:
            case PP_PLAYER_6_SIDE_BET_21P3:
            case PP_PLAYER_7_SIDE_BET_21P3:
                return BetType.BET_BJ_21_PLUS_3;

            case PP_PLAYER_1_HAND_2:
            case PP_PLAYER_2_HAND_2:
            case PP_PLAYER_3_HAND_2:
            case PP_PLAYER_4_HAND_2:
            case PP_PLAYER_5_HAND_2:
            case PP_PLAYER_6_HAND_2:
            case PP_PLAYER_7_HAND_2:
                return BetType.BET_BJ_ACTION_SPLIT;

            case PP_PLAYER_1_INSURANCE:
            case PP_PLAYER_2_INSURANCE:
            case PP_PLAYER_3_INSURANCE:
            case PP_PLAYER_4_INSURANCE:
            case PP_PLAYER_5_INSURANCE:
            case PP_PLAYER_6_INSURANCE:
            case PP_PLAYER_7_INSURANCE:
                return BetType.BET_BJ_ACTION_INSURANCE;

            case PP_DEALER:
            case PP_DEALER_SIDE_BET_DP:
                return BetType.BET_BJ_DEALER_PERFECT_PAIR;
        }
        // Every current constant has a case above, so null comes back only for a constant that
        // this switch does not list.
        return null;
    }
}
