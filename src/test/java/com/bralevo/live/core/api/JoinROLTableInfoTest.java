/*
 * Checks that building a JoinROLTableInfo writes the leave-chips choice into the "user" shared
 * preferences, respecting a choice the user made, and that toString gives the table as JSON.
 */
package com.bralevo.live.core.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.bralevo.live.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoinROLTableInfoTest {
    private final SharedPreferences prefs = U.app().getSharedPreferences("user", 0);

    /**
     * Builds a table on which only the leave-chips option varies; the constructor itself writes
     * the preferences read below.
     */
    private static JoinROLTableInfo join(int leaveChipsOption) {
        return new JoinROLTableInfo(7, "Roulette", "Anna", "1-100", new Statistics(), true, "EUR", "1", "100",
                false, false, false, leaveChipsOption, "#FF0000", "Lobby", 3);
    }

    @Test
    public void keepsTheLeaveChipsOptionUnlessTheUserSetTheirOwn() {
        join(1);
        assertTrue(prefs.getBoolean("com.bralevo.prefs.leave_chips_option", false));
        assertTrue(prefs.getBoolean("com.bralevo.prefs.leave_chips", false));

        // Once the user has set their own option, 0 turns the option off, but leave_chips keeps
        // the true that join(1) wrote.
        U.app().getUserPreferences().saveBoolean("com.bralevo.prefs.leave_chips_option_user", true);
        join(0);
        assertFalse(prefs.getBoolean("com.bralevo.prefs.leave_chips_option", true));
        assertTrue(prefs.getBoolean("com.bralevo.prefs.leave_chips", false));

        join(-1);
        assertFalse(prefs.getBoolean("com.bralevo.prefs.leave_chips_option", true));
    }

    @Test
    public void writesItselfAsJson() {
        // -65536 is 0xFFFF0000, the colour "#FF0000" with full alpha, read as a signed int; with
        // no earlier join in this test, -1 leaves leave_chips unwritten.
        String json = join(-1).toString();
        assertTrue(json, json.startsWith("{") && json.contains("\"tname\":\"Roulette\"") && json.contains("\"tableColor\":-65536"));
        assertFalse(prefs.contains("com.bralevo.prefs.leave_chips"));
    }
}
