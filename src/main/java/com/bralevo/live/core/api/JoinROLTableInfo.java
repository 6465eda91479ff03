/*
 * Carries a roulette table's join details, adding statistics to the JoinTableInfo fields, and on
 * construction copies the table's leave-chips option into user preferences.
 */
package com.bralevo.live.core.api;

import com.google.gson.Gson;
import com.bralevo.live.Preferences;
import com.bralevo.live.utils.U;

@Core
public class JoinROLTableInfo extends JoinTableInfo {
    
    private Statistics statistics;

    @Core
    public JoinROLTableInfo(long tid, String tname, String dealer, String rowLimits, Statistics statistics, boolean open, String tablecurrency, String minbet, String maxbet, boolean isfavourite, boolean isLocked, boolean isFull, int leaveChipsOption, String color, String lobbyName, int seatsAvailable) {
        super(tid, tname, dealer, rowLimits, open, tablecurrency, minbet, maxbet, isfavourite, isLocked, isFull, parseTableColor(color), lobbyName, seatsAvailable);
        this.statistics = statistics;
        // A value of -1 leaves preferences untouched; otherwise non-zero is stored as true, so 2
        // gives true and 0 gives false.
        if(leaveChipsOption != -1) {
            Preferences prefs = U.app().getUserPreferences();
            prefs.saveBoolean("com.bralevo.prefs.leave_chips_option", leaveChipsOption != 0);
            // leave_chips is only seeded while the _user key is absent; once it exists, joins
            // update only leave_chips_option.
            if(!prefs.contains("com.bralevo.prefs.leave_chips_option_user")) {
                prefs.saveBoolean("com.bralevo.prefs.leave_chips", leaveChipsOption != 0);
            }
        }
    }
        
    public Statistics getStatistics() {
        return statistics;
    }
    
    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }
    
    /**
     * Gson serializes the declared fields of this class and its superclasses.
     */
    public String toString() {
        return new Gson().toJson(this);
    }
    
    
}
