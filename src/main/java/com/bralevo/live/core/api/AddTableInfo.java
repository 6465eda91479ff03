/*
 * Holds the lobby description of one live game table: identifiers, names, dealer data, seat
 * counts, flags, game histories and an optional scheduled opening. Tables are built by the public
 * constructors, where the @Core one forwards to the long one with fixed ribbon, watching and
 * jackpot values. They are refreshed in place by update(), duplicated by copy(), and passed
 * between Android components as a Parcelable that carries only some of the fields. equals() treats
 * two records as the same table by game id, network id and the new-live flag, while
 * equalsDisplayInfo() tells whether anything shown on screen changed. Priority lookups read the
 * app's configured priority table list on each call.
 */
package com.bralevo.live.core.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bralevo.live.utils.U;
import com.bralevo.live.utils.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AddTableInfo implements Parcelable, Comparable<AddTableInfo>
{
	/**
	 * Not written to the parcel, so a table recreated from a Parcel has it null; copy() keeps it
	 * and update() leaves it unchanged.
	 */
	public String uniqueId;
	public String ribbonImageUrl;
	
    public long physicalTableId;
    public long gameTableId;
    public String fullTableName;
    public String networkId;
    public String dealerName;
    public String dealerSmallPictureUrl;
    public String dealerPictureUrl; 
    public String newDealerPictureUrl;
    public String shortTableName;
    public String physicalTableName;
    public String dealerLanguage;
    public GameType gameType;
    public int maxPlayer;
    public int playerCount;
    public boolean leaveWinningChips;
    public boolean isDedicated;
    public boolean isPrivate;
    public boolean isExclusive;
    public boolean multipleSeatSupport;
    /**
     * Set to 0 by the public constructors; copy(), update() and the parcel carry it over.
     */
    public int selectedLimitsIndex;
    /**
     * Compared with Arrays.equals in equalsDisplayInfo, so two null histories count as equal.
     */
    public int[] rltHistory;
    public BaccaratResult bcrHistory;
    public boolean isNewLiveTable; 
    public boolean isItalianTable;
    public boolean isMobileClientSupported;
	/**
	 * getAvailableSeats() counts each entry as an occupied seat.
	 */
	public long[] waiters;
	public boolean watchingEnabled;

	/**
	 * No constructor sets it, so it stays false until setJackpotEnabled() is called; copy(),
	 * update() and the parcel do not carry it.
	 */
	private boolean jackpotEnabled;
    public String jackpotInstance;

	/** Scheduled opening notification, or null if the table is not scheduled */
    public EarlyNotification earlyNotification;
    /**
     * Keeps insertion order and holds no duplicates; the constructors add to this set, while
     * update() replaces the reference with the other table's set.
     */
    public Set<String> virtualRooms = new LinkedHashSet<String>();
    public CardDealingStyle cardDealingStyle;
	/**
	 * Stays -1 unless set from outside; toString() is its only reader here, and copy() does not
	 * pass it on.
	 */
	public int order = -1;
    public String tableColor;
	public String tableBackgroundUrl;
	public String regularTableLabel;
	/**
	 * Stored as given; getAvailableSeats() works from the counts and does not read this array.
	 */
	public int[] availableSeats;

	/**
	 * Reads must follow exactly the order of writeToParcel(), because a shifted read misassigns
	 * every later field. Fields not in the parcel keep their defaults: uniqueId, histories and
	 * waiters stay null, isItalianTable and watchingEnabled stay false, virtualRooms stays empty
	 * and order stays -1.
	 */
	private AddTableInfo(Parcel in) {
		physicalTableId = in.readLong();
		gameTableId = in.readLong();
		fullTableName = in.readString();
		networkId = in.readString();
		dealerName = in.readString();
		dealerSmallPictureUrl = in.readString();
		dealerPictureUrl = in.readString();
		newDealerPictureUrl = in.readString();
		shortTableName = in.readString();
		physicalTableName = in.readString();
		dealerLanguage = in.readString();
		ribbonImageUrl =in.readString();
		gameType = GameType.getGameType(in.readInt());
		maxPlayer = in.readInt();
		playerCount = in.readInt(); 
		leaveWinningChips = in.readInt() == 1;
		multipleSeatSupport = in.readInt() == 1;
		isDedicated = in.readInt() == 1;
		isPrivate = in.readInt() == 1;
		isExclusive = in.readInt() == 1;
		selectedLimitsIndex = in.readInt();
		isNewLiveTable = in.readInt() == 1;
		cardDealingStyle = CardDealingStyle.fromRaw(in.readInt());
		jackpotInstance = in.readString();
	}
	
	/**
	 * gameType arrives as a raw int and is converted by GameType.getGameType; the waiters and
	 * availableSeats arrays are stored by reference.
	 */
	public AddTableInfo(String uniqueId, long physicalTableId, long gameTableId,
						String fullTableName, String networkId, String dealerName,
						String dealerSmallPictureUrl, String dealerPictureUrl,
						String newDealerPictureUrl, String shortTableName, String physicalTableName,
						String dealerLanguage, int gameType, String dualHostedPlayUrl,
						int maxPlayer, int playerCount, boolean leaveWinningChips,
						boolean multipleSeatSupport, boolean isDedicated, boolean isPrivate,
						boolean isExclusive, long[] waiters,
						String[] virtualRooms, boolean isItalianTable,
						boolean isMobileClientSupported, EarlyNotification earlyNotification,
						CardDealingStyle cardDealingStyle, String ribbonImageUrl, boolean watchingEnabled,
						String jackpotInstance, String tableColor, String tableBackgroundUrl, String regularTableLabel, int[] availableSeats)
	{
		super();
		this.uniqueId = uniqueId;
		this.physicalTableId = physicalTableId;
		this.gameTableId = gameTableId;
		this.fullTableName = fullTableName;
		this.networkId = networkId;
		this.dealerName = dealerName;
		this.dealerSmallPictureUrl = dealerSmallPictureUrl;
		this.dealerPictureUrl = dealerPictureUrl;
		this.newDealerPictureUrl = newDealerPictureUrl;
		this.shortTableName = shortTableName;
		this.physicalTableName = physicalTableName;
		this.dealerLanguage = dealerLanguage;
		this.gameType = GameType.getGameType(gameType);
		this.maxPlayer = maxPlayer;
		this.playerCount = playerCount;
		this.leaveWinningChips = leaveWinningChips;
		this.isDedicated = isDedicated;
		this.isPrivate = isPrivate;
		this.isExclusive = isExclusive;
		this.multipleSeatSupport = multipleSeatSupport;
		// Histories, isNewLiveTable and the limits index always start cleared here; copy() sets
		// them again after calling this constructor.
		this.selectedLimitsIndex = 0;
		this.bcrHistory = null;
		this.rltHistory = null;
		this.isNewLiveTable = false;
		this.waiters = waiters;
		this.isItalianTable = isItalianTable;
		this.isMobileClientSupported = isMobileClientSupported;
        this.cardDealingStyle = cardDealingStyle;
		// A notification whose dealerCode is -1 is dropped, so isScheduled() returns false for
		// that table.
		if (earlyNotification != null && earlyNotification.dealerCode != -1)
		{
			this.earlyNotification = earlyNotification;
		}
		if (virtualRooms != null)
		{
			// A null array leaves the set empty; repeated room names collapse to one entry.
			Collections.addAll(this.virtualRooms, virtualRooms);
		}
		this.ribbonImageUrl = ribbonImageUrl;
		this.watchingEnabled = watchingEnabled;
		this.jackpotInstance = jackpotInstance;
		this.tableBackgroundUrl = tableBackgroundUrl;
        this.tableColor = tableColor;
		this.regularTableLabel = regularTableLabel;
		this.availableSeats = availableSeats;
	}

	/**
	 * virtualRooms goes through an array, so the copy gets its own set, while waiters,
	 * availableSeats, histories and earlyNotification are the same objects as in this table. order
	 * and jackpotEnabled are not passed and fall back to -1 and false.
	 */
	public AddTableInfo copy()
	{
		// gameType must be non-null, since getType() is called on it.
		AddTableInfo instance = new AddTableInfo(this.uniqueId,
				this.physicalTableId, this.gameTableId, this.fullTableName,
				this.networkId, this.dealerName, this.dealerSmallPictureUrl,
				this.dealerPictureUrl, this.newDealerPictureUrl,
				this.shortTableName, this.physicalTableName, this.dealerLanguage,
				this.gameType.getType(), null, this.maxPlayer, this.playerCount, this.leaveWinningChips,
                this.multipleSeatSupport, this.isDedicated, this.isPrivate,
				this.isExclusive, this.waiters, this.virtualRooms
						.toArray(new String[this.virtualRooms.size()]),
				this.isItalianTable, this.isMobileClientSupported,
				this.earlyNotification, this.cardDealingStyle, this.ribbonImageUrl,
				this.watchingEnabled, this.jackpotInstance, this.tableColor, this.tableBackgroundUrl, this.regularTableLabel, this.availableSeats);

		instance.setBcrHistory(bcrHistory);
		instance.setRltHistoty(rltHistory);
		instance.isNewLiveTable = isNewLiveTable;
		instance.selectedLimitsIndex = selectedLimitsIndex;

		return instance;
	}

	/**
	 * The argument order differs from the primary constructor: dealerLanguage comes before
	 * shortTableName, playerCount before maxPlayer, and isMobileClientSupported before
	 * isItalianTable. Callers must follow this signature. cardDealingStyle arrives raw and is
	 * converted by fromRaw. The forwarded call sets ribbonImageUrl and jackpotInstance to null and
	 * turns watching on.
	 */
	public @Core
	AddTableInfo(String uniqueId, long physicalTableId, long gameTableId,
				 String fullTableName, String networkId, String dealerName,
				 String dealerSmallPictureUrl, String dealerPictureUrl,
				 String newDealerPictureUrl, String dealerLanguage, String shortTableName,
				 String physicalTableName, int gameType, long[] unusedIds,
				 int playerCount, int maxPlayer, boolean unusedFlag, boolean leaveWinningChips,
				 boolean multipleSeatSupport, boolean isDedicated, boolean isPrivate,
				 boolean isExclusive, long[] waiters,
				 String[] virtualRooms,
				 boolean isMobileClientSupported, boolean isItalianTable,
				 EarlyNotification earlyNotification, int cardDealingStyle, String tableColor, int[] availableSeats, String tableBackgroundUrl, String regularTableLabel)
	{
		this(uniqueId, physicalTableId, gameTableId, fullTableName, networkId,
				dealerName, dealerSmallPictureUrl, dealerPictureUrl,
				newDealerPictureUrl, shortTableName, physicalTableName,
				dealerLanguage, gameType, null, maxPlayer, playerCount, leaveWinningChips,
				multipleSeatSupport, isDedicated, isPrivate,
				isExclusive, waiters, virtualRooms, isItalianTable, isMobileClientSupported,
				earlyNotification, CardDealingStyle.fromRaw(cardDealingStyle), null, true, null, tableColor, tableBackgroundUrl, regularTableLabel, availableSeats);
	}

	/**
	 * Copies the changeable fields from another table info.
	 *
	 * @param info table info to copy the fields from
     */
	public void update(AddTableInfo info)
    {
        // uniqueId, order, isNewLiveTable, jackpotEnabled, tableColor, tableBackgroundUrl,
        // regularTableLabel and availableSeats are left as they are.
        physicalTableId = info.physicalTableId;
        gameTableId = info.gameTableId;
        fullTableName = info.fullTableName;
        networkId = info.networkId;
        dealerName = info.dealerName;
        dealerSmallPictureUrl = info.dealerSmallPictureUrl;
        dealerPictureUrl = info.dealerPictureUrl;
        newDealerPictureUrl = info.newDealerPictureUrl;
        shortTableName = info.shortTableName;
        physicalTableName = info.physicalTableName;
        dealerLanguage = info.dealerLanguage;
        gameType = info.gameType;
        maxPlayer = info.maxPlayer;
        playerCount = info.playerCount;
        waiters = info.waiters;
        leaveWinningChips = info.leaveWinningChips;
        isDedicated = info.isDedicated;
        isPrivate = info.isPrivate;
        isExclusive = info.isExclusive;
        multipleSeatSupport = info.multipleSeatSupport;
        isItalianTable = info.isItalianTable;
        isMobileClientSupported = info.isMobileClientSupported;
        // Takes the other table's set by reference, so later changes to either table's rooms show
        // in both.
        virtualRooms = info.virtualRooms;
        cardDealingStyle = info.cardDealingStyle;
        // Same rule as the constructor: a dealerCode of -1 clears the schedule rather than keeping
        // an old one.
        if (info.earlyNotification != null &&
                info.earlyNotification.dealerCode != -1)
        {
            earlyNotification = info.earlyNotification;
        }
        else
        {
            earlyNotification = null;
        }
        rltHistory = info.rltHistory;
        bcrHistory = info.bcrHistory;
        ribbonImageUrl = info.ribbonImageUrl;
        selectedLimitsIndex = info.selectedLimitsIndex;
		watchingEnabled = info.watchingEnabled;
        jackpotInstance = info.jackpotInstance;
    }

	public boolean isScheduled()
	{
		return earlyNotification != null;
	}

	public boolean isPriority()
	{
		// The configured list is read on every call and must be non-null; a table absent from it
		// is not a priority table.
		long[] priorityTables = U.app().getConfig().features.priorityTables;
		for (long priorityTableId : priorityTables)
		{
			if (priorityTableId == gameTableId)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the position of gameTableId in the configured list. With the list {40, 12, 7} and
	 * gameTableId 12 it returns 1, and an absent table gives -1. If an id appears twice, the first
	 * match wins.
	 */
	public long priority()
	{
		long[] priorityTables = U.app().getConfig().features.priorityTables;
		for (int i = 0; i < priorityTables.length; i++)
		{
			if (priorityTables[i] == gameTableId)
			{
				return i;
			}
		}

		return -1;
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int by XORing its high and low halves, then mixes in
		// gameType with the multiplier 31.
		result = prime * result
				+ (int) (gameTableId ^ (gameTableId >>> 32));
		result = prime * result + ((gameType == null) ? 0 : gameType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof AddTableInfo)) return false;
		AddTableInfo other = (AddTableInfo) obj;
		if (gameTableId != other.gameTableId)
		{
			return false;
		}
		if (!networkId.equals(other.networkId)) 
		{
			return false;
		}

		if (isNewLiveTable != other.isNewLiveTable) return false;

		return true;
	}

	/**
	 * Compares the displayed table data, unlike {@link AddTableInfo#equals(Object)}.
	 * @param other - checked table
	 * @return true - if the displayed fields are equal
	 */
	public boolean equalsDisplayInfo(AddTableInfo other)
	{
        if (other == null) return false;

        // Names and URLs are read from this object, so they must be non-null here. virtualRooms is
        // checked by containsAll in both directions, so {A, B} matches {B, A} whatever the
        // insertion order.
        if (this.fullTableName.equalsIgnoreCase(other.fullTableName) &&
                this.physicalTableName.equalsIgnoreCase(other.physicalTableName) &&
				this.dealerLanguage.equalsIgnoreCase(other.dealerLanguage) &&
                this.dealerName.equalsIgnoreCase(other.dealerName) &&
                this.dealerSmallPictureUrl.equalsIgnoreCase(other.dealerSmallPictureUrl) &&
                this.dealerPictureUrl.equalsIgnoreCase(other.dealerPictureUrl) &&
                this.newDealerPictureUrl.equalsIgnoreCase(other.newDealerPictureUrl) && 
                this.dealerName.equalsIgnoreCase(other.dealerName) &&
                this.shortTableName.equalsIgnoreCase(other.shortTableName) &&
                this.maxPlayer == other.maxPlayer &&
                this.playerCount == other.playerCount &&
		        this.virtualRooms.containsAll(other.virtualRooms) && other.virtualRooms.containsAll(this.virtualRooms) &&
		        equal(this.earlyNotification, other.earlyNotification) &&
                this.cardDealingStyle == other.cardDealingStyle &&
				Arrays.equals(this.rltHistory, other.rltHistory) &&
				equalBaccaratHistory(this.bcrHistory, other.bcrHistory) &&
                Utils.stringsEqualIgnoreCase(this.ribbonImageUrl, other.ribbonImageUrl) &&
		        this.watchingEnabled == other.watchingEnabled &&
				TextUtils.equals(this.jackpotInstance, other.jackpotInstance))
        {
            return true;
        }
		
		return false;
	}
	
	
	private boolean equalBaccaratHistory(BaccaratResult baccaratResult,
			BaccaratResult baccaratResult2) {
		// Two null histories match and a single null does not; otherwise BaccaratResult.equals
		// compares the entry lists in order.
		if ((baccaratResult == null && baccaratResult2 == null) ||
				(baccaratResult != null && baccaratResult2 != null && baccaratResult.equals(baccaratResult2)))
			return true;
		else
			return false;
	}

	private boolean equal(EarlyNotification first, EarlyNotification second)
    {
        if (first == null && second == null) return true;

        // The second test catches first null with second non-null, the only mixed case left once
        // both-null has returned.
        if ((first != null && second == null) || (first == null))
        {
            return false;
        }

        // The strings are read from first, so its dealerNickname and dealerPictureUrl must be
        // non-null; nulls on second simply compare unequal.
        if (!first.dealerNickname.equals(second.dealerNickname) ||
            !first.dealerPictureUrl.equals(second.dealerPictureUrl) ||
            first.dealerCode != second.dealerCode ||
            first.openingTime != second.openingTime)
        {
            return false;
        }

        return true;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as 1/0 ints and the enums as their raw ints, so gameType and
		// cardDealingStyle must be non-null. Any change here needs the same change, at the same
		// position, in the Parcel constructor.
		dest.writeLong(physicalTableId);
		dest.writeLong(gameTableId);
		dest.writeString(fullTableName);
		dest.writeString(networkId);
		dest.writeString(dealerName);
		dest.writeString(dealerSmallPictureUrl);
		dest.writeString(dealerPictureUrl);
		dest.writeString(newDealerPictureUrl);
		dest.writeString(shortTableName);
		dest.writeString(physicalTableName);
		dest.writeString(dealerLanguage);
		dest.writeString(ribbonImageUrl);		
		dest.writeInt(gameType.getType());
		dest.writeInt(maxPlayer);
		dest.writeInt(playerCount);
		dest.writeInt(leaveWinningChips ? 1 : 0);
		dest.writeInt(multipleSeatSupport ? 1 : 0);
		dest.writeInt(isDedicated ? 1 : 0);
		dest.writeInt(isPrivate ? 1 : 0);
		dest.writeInt(isExclusive ? 1 : 0);
		dest.writeInt(selectedLimitsIndex);
		dest.writeInt(isNewLiveTable ? 1 : 0);
		dest.writeInt(cardDealingStyle.rawValue);
		dest.writeString(jackpotInstance);
	}

	public static final Parcelable.Creator<AddTableInfo> CREATOR = new Parcelable.Creator<AddTableInfo>() {
		public AddTableInfo createFromParcel(Parcel in) {
			return new AddTableInfo(in);
		}

		public AddTableInfo[] newArray(int size) {
			return new AddTableInfo[size];
		}
	};

	/**
	 * Only blackjack counts seats; other games return -1. Waiters count against capacity: with
	 * maxPlayer 7 and playerCount 5, one waiter gives 1 free seat, but three waiters (5 + 3 > 7)
	 * give 0.
	 */
	public int getAvailableSeats()
	{
		if (gameType == GameType.Blackjack)
		{
			int result = 0;
			// Null waiters count as zero, and the check below keeps the result from going
			// negative.
			int waiting = waiters != null ? waiters.length : 0;
			if (maxPlayer >= playerCount + waiting)
			{
				result = maxPlayer - playerCount - waiting;
			}
			return result;
		}
		return -1;
	}

	public void setBcrHistory(BaccaratResult bcrHistory) {
		this.bcrHistory = bcrHistory;
	}

	public void setRltHistoty(int[] rltHistory) {
		this.rltHistory = rltHistory;
	}

	public boolean isJackpotEnabled() {
		return jackpotEnabled;
	}

	public void setJackpotEnabled(boolean jackpotEnabled) {
		this.jackpotEnabled = jackpotEnabled;
	}

	@Override
	public String toString() {
		return "AddTableInfo{" +
				"uniqueId='" + uniqueId + '\'' +
				", ribbonImageUrl='" + ribbonImageUrl + '\'' +
				", physicalTableId=" + physicalTableId +
				", gameTableId=" + gameTableId +
				", fullTableName='" + fullTableName + '\'' +
				", networkId='" + networkId + '\'' +
				", dealerName='" + dealerName + '\'' +
				", dealerSmallPictureUrl='" + dealerSmallPictureUrl + '\'' +
				", dealerPictureUrl='" + dealerPictureUrl + '\'' +
				", newDealerPictureUrl='" + newDealerPictureUrl + '\'' +
				", shortTableName='" + shortTableName + '\'' +
				", physicalTableName='" + physicalTableName + '\'' +
				", dealerLanguage='" + dealerLanguage + '\'' +
				", gameType=" + gameType +
				", maxPlayer=" + maxPlayer +
				", playerCount=" + playerCount +
				", leaveWinningChips=" + leaveWinningChips +
				", isDedicated=" + isDedicated +
				", isPrivate=" + isPrivate +
				", isExclusive=" + isExclusive +
				", multipleSeatSupport=" + multipleSeatSupport +
				", selectedLimitsIndex=" + selectedLimitsIndex +
				", rltHistory=" + Arrays.toString(rltHistory) +
				", isNewLiveTable=" + isNewLiveTable +
				", isItalianTable=" + isItalianTable +
				", isMobileClientSupported=" + isMobileClientSupported +
				", earlyNotification=" + earlyNotification +
				", virtualRooms=" + virtualRooms +
				", cardDealingStyle=" + cardDealingStyle +
				", order=" + order +
				", waiters=" + Arrays.toString(waiters) +
				", jackpotInstance= " + jackpotInstance +
				'}';
	}

	@Override
	public int compareTo(@NonNull AddTableInfo o) {
		// all tables compare as equal
		return 0;
	}
}
