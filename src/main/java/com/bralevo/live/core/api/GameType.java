/*
 * Enumerates the live game kinds, each with a numeric id, a short string tag and a GameCategory,
 * and converts between them and the protocol enum of the same name. A static block runs once,
 * after all constants exist, and groups them by category so getGames can answer from a shared map.
 * Lookup by number, tag or protocol value scans or switches over the constants. Unmatched input
 * gives Invalid, except in getGameType, which gives null. Further switch methods derive help and
 * rules file names and report which kinds have a protocol counterpart.
 */
package com.bralevo.live.core.api;

import com.bralevo.live.utils.TestMethod;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

/**
 * Declaration order matters: getGameType, fromTag and fromCoreString return the first match, and
 * getGames lists each category's constants in this order.
 */
public enum GameType {
    Invalid(-1, "", GameCategory.Invalid),
    Roulette(7, "rol", GameCategory.Roulette),
    ExclusiveRoulette(34, "rodl", GameCategory.Roulette),
    FrenchRoulette(23, "rofl", GameCategory.Roulette),
    UnlimitedBlackjack(28, "ubjl", GameCategory.Blackjack),
    Blackjack(6, "bjl", GameCategory.Blackjack),
    BaccaratMini(2, "bal", GameCategory.Baccarat),    
    Poker(26, "chel", GameCategory.Poker),
    Brag(1026, "brag", GameCategory.Poker),
    Slots(1000, "casino", GameCategory.Slots),
    DragonTiger(1001, "dtl", GameCategory.DragonTiger),
    Trivia(1004, "trvl", GameCategory.Trivia),
    SpinAWin(1002, "swl", GameCategory.Invalid),
    HiLo(999, "hilol", GameCategory.HiLo),
    /**
     * Several constants share id 0, and SicBo and StudPoker share 1006. So getGameType(0) yields
     * BaccaratNoComission and getGameType(1006) yields SicBo, and the later constants with those
     * ids cannot be found by number.
     */
    BaccaratNoComission(0, "nc_bal", GameCategory.Baccarat),
    Baccarat7Seat(0, "7bal",GameCategory.Baccarat),
    BaccaratNC7Seat(0, "nc_7bal", GameCategory.Baccarat),
    SicBo(1006, "sbl", GameCategory.SicBo),
    SpreadbetRoulette(0,"sprol", GameCategory.Roulette),
    RouletteDoubleZero(0, "rodzl", GameCategory.Roulette),
    RouletteQuantum(0, "qrol", GameCategory.Roulette),
    Headsupholdem(0, "huhl", GameCategory.Poker),
    AllBetsBlackJack(0, "abjl", GameCategory.Blackjack),
    StudPoker(1006, "studpoker", GameCategory.Poker),
    ;

       
    public static final String SERIALIZATION_KEY = "KEY_GAME_TYPE";

    private final int type;
    private final String tag;
    public final GameCategory category;
    /**
     * Each list holds one category's constants in declaration order, and a category no constant
     * uses has no entry. This field must stay declared above the static block: static initializers
     * run in textual order, so the block would otherwise find it null.
     */
    private static EnumMap<GameCategory, List<GameType>> categoryTypeMapping = new EnumMap<GameCategory, List<GameType>>(GameCategory.class);

    static{
        // values() already holds every constant here, because enum constants are built before
        // later static initializers run.
        for(GameType gt:GameType.values()){
            List<GameType> types = categoryTypeMapping.get(gt.category);
            // The first constant of a category creates that category's list, and later constants
            // of the same category append to it.
            if(types != null)  {
                types.add(gt);
            } else {
                types = new ArrayList<GameType>();
                types.add(gt);
                categoryTypeMapping.put(gt.category, types);
            }
        }
    }
    
    private GameType(int type, String tag, GameCategory category) {
        this.type = type;
        this.tag = tag;
        this.category = category;
    }
    
    
    /**
     * Scans values() linearly and returns null, not Invalid, when no constant has the id, so
     * callers must check for null.
     */
    public static GameType getGameType(int type) {
    	for(GameType t : values())
    	{
    		if (t.getType() == type)
    			return t;
    	}
    	return null;
    }

    /**
     * Returns the shared list itself, so a caller that modifies it changes the result for every
     * later caller. A category with no constants gives null.
     */
    public static List<GameType> getGames(GameCategory category){
        return categoryTypeMapping.get(category);
    }
    
    public int getType() {
        return type;
    }
    
    /**
     * Excludes Invalid, Poker, Slots and DragonTiger; every other constant reports true.
     */
    @TestMethod
    public boolean isAvailableForTest() {
        return !EnumSet.of(
                Invalid,
                Poker,
                Slots,
                DragonTiger
                ).contains(this);
    }

    public String getTag() {
        return tag;
    }
    
    /**
     * For example, FrenchRoulette gives "help_roulette_french", while a constant with no suffix
     * case gives the bare prefix.
     */
    public String getHelpFileName() {
        return "help_" + getHtmlFileSuffix();
    }

    public String getRulesFileName() {
        return "rules_" + getRulesFileSuffix();
    }

    /**
     * Only ExclusiveRoulette differs from its HTML suffix. Its help file is
     * "help_roulette_exclusive", but its rules file is "rules_roulette_single_zero", shared with
     * Roulette.
     */
    public String getRulesFileSuffix() {
        switch (this) {
        case ExclusiveRoulette:
            return Roulette.getHtmlFileSuffix();
        default:
            return getHtmlFileSuffix();
        }
    }

    /**
     * Only nine constants have a case here; all others fall to the default and get an empty
     * suffix.
     */
    public String getHtmlFileSuffix() {
        switch (this) {
        case Roulette:
            return "roulette_single_zero";
        case ExclusiveRoulette:
            return "roulette_exclusive";
        case FrenchRoulette:
            return "roulette_french";
        case Blackjack:
            return "blackjack_7seats";
        case UnlimitedBlackjack:
            return "blackjack_unlimited";
        case HiLo:
        	return "hilo";
        case BaccaratMini:
        	return "baccarat_mini";
        case DragonTiger:
            return "dragon_tiger";
        case Trivia:
            return "trivia";
        default:
            return "";
        }
    }
    
    /**
     * Returns null only for Invalid and Slots, the constants without a case. Every other constant
     * maps to a distinct protocol value, and convert maps each of those back to the same constant.
     */
    public com.bralevo.live.protocol.GameType toLive2GameType() {
        switch (this) {
        case Roulette:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_ROSZ;
        case ExclusiveRoulette:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_ROD;
        case FrenchRoulette:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_ROF;
        case Blackjack:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_BJ;
        case HiLo:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_HILO;
        case BaccaratMini:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_BAC;
        case DragonTiger:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_DRAGON_TIGER;
        case UnlimitedBlackjack:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_UNLIMITED_BLACKJACK;
        case Poker:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_HOLDEM;
        case SpinAWin:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_SPIN_A_WIN;
        case Trivia:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_TRIVIA;
        case Brag:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_BRAG;
        case Baccarat7Seat:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_BACCARAT_7_SEAT;
        case BaccaratNC7Seat:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_BACCARAT_7_SEAT_NO_COMMISSION;
        case BaccaratNoComission:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_NC_BAC;
        case SicBo:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_SIC_BO;
        case SpreadbetRoulette:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_ROULETTE_SPREAD;
        case StudPoker:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_STUD_POKER;
        case RouletteDoubleZero:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_ROULETTE_DOUBLE_ZERO;
        case RouletteQuantum:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_ROULETTE_QUANTUM;
        case Headsupholdem:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_HEADS_UP_HOLDEM;
        case AllBetsBlackJack:
            return com.bralevo.live.protocol.GameType.GAME_TYPE_ABSOLUTE_BLACKJACK;
        default:
            return null;
        }
    }
    
    /**
     * The two jackpot protocol values fold into Roulette and FrenchRoulette, so a round trip
     * through toLive2GameType does not restore the jackpot variant. Protocol values without a case
     * become Invalid, and a null argument throws NullPointerException, as any switch on a null
     * enum does.
     */
    public static GameType convert(com.bralevo.live.protocol.GameType gameType) {
        switch (gameType) {
        case GAME_TYPE_ROSZ:
        case GAME_TYPE_ROULETTE_SZ_JACKPOT:
            return Roulette;
        case GAME_TYPE_ROF:
        case GAME_TYPE_ROULETTE_FRENCH_JACKPOT:
            return FrenchRoulette;
        case GAME_TYPE_ROD:
            return ExclusiveRoulette;
        case GAME_TYPE_BJ:
            return Blackjack;
        case GAME_TYPE_UNLIMITED_BLACKJACK:
            return UnlimitedBlackjack;
        case GAME_TYPE_BAC:
            return BaccaratMini;
        case GAME_TYPE_HILO:
        	return HiLo;
        case GAME_TYPE_HOLDEM:
            return Poker;
        case GAME_TYPE_DRAGON_TIGER:
            return DragonTiger;
        case GAME_TYPE_SPIN_A_WIN:
            return SpinAWin;
        case GAME_TYPE_BRAG:
            return Brag;
        case GAME_TYPE_TRIVIA:
            return Trivia;
        case GAME_TYPE_BACCARAT_7_SEAT:
            return Baccarat7Seat;
        case GAME_TYPE_BACCARAT_7_SEAT_NO_COMMISSION:
            return BaccaratNC7Seat;
        case GAME_TYPE_NC_BAC:
            return BaccaratNoComission;
        case GAME_TYPE_SIC_BO:
            return SicBo;
        case GAME_TYPE_ROULETTE_SPREAD:
            return SpreadbetRoulette;
        case GAME_TYPE_STUD_POKER:
            return StudPoker;
        case GAME_TYPE_ROULETTE_DOUBLE_ZERO:
            return RouletteDoubleZero;
        case GAME_TYPE_ROULETTE_QUANTUM:
            return RouletteQuantum;
        case GAME_TYPE_HEADS_UP_HOLDEM:
            return Headsupholdem;
        case GAME_TYPE_ABSOLUTE_BLACKJACK:
            return AllBetsBlackJack;
        default:
            return Invalid;
        }
    }

    /**
     * Same scan as fromTag, but equals is called on the constant's tag, so a null argument matches
     * nothing and yields Invalid instead of throwing.
     */
    public static GameType fromCoreString(String gameType) {
        for (GameType type : values()) {
            if (type.tag.equals(gameType)) {
                return type;
            }
        }
        return Invalid;
    }
    
    /**
     * Calls equals on the argument, so tag must be non-null; a tag that matches no constant yields
     * Invalid.
     */
    public static GameType fromTag(String tag){
        for (GameType gt : values() ) {
            if(tag.equals(gt.tag)) {
                return gt;
            }
        }
        return Invalid;
    }

    /**
     * True for exactly the constants that toLive2GameType maps to a non-null value, while Slots
     * and Invalid give false. Keep the two switches in step when adding a constant.
     */
    public boolean isLive2Supported() {
        switch (this) {
        case Roulette:
        case ExclusiveRoulette:
        case FrenchRoulette:
        case Blackjack:
        case UnlimitedBlackjack:
        case BaccaratMini:
        case HiLo:
        case DragonTiger:
        case Poker:
        case SpinAWin:
        case Trivia:
        case Brag:
        case Baccarat7Seat:
        case BaccaratNC7Seat:
        case BaccaratNoComission:
        case SicBo:
        case SpreadbetRoulette:
        case StudPoker:
        case RouletteDoubleZero:
        case RouletteQuantum:
        case Headsupholdem:
        case AllBetsBlackJack:
            return true;
        case Slots:
            return false;
        default:
            return false;
        }
    }
}
