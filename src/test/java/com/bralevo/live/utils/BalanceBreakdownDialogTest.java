/*
 * Runs MainActivity under Robolectric and checks the balance breakdown dialog it shows: the cash
 * and golden-chip rows, their updates when the balance changes, that closing the dialog stops
 * those updates, and that the title and texts fit on a phone-size screen. Each balance change is
 * followed by idling the main looper, so that work queued on the main thread runs before the rows
 * are read.
 */
package com.bralevo.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;

import com.bralevo.live.MainActivity;
import com.bralevo.live.R;
import com.bralevo.live.databinding.BalanceBreakdownHolderBinding;
import com.bralevo.live.databinding.BalanceBreakdownItemBinding;
import com.bralevo.live.logic.BalanceManager;
import com.bralevo.live.logic.GameContext;
import com.bralevo.live.logic.bets.BalanceUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BalanceBreakdownDialogTest {
    @Test
    public void mainActivityShowsTheBalanceRowsAndClosesTheDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up the activity shows the dialog, so the latest dialog is the one under test.
        BalanceBreakdownDialog dialog = (BalanceBreakdownDialog) ShadowDialog.getLatestDialog();
        BalanceBreakdownHolderBinding holder = DataBindingUtil.findBinding(dialog.findViewById(R.id.balance_breakdown_holder));
        // The rows are the children of the holder's first child.
        ViewGroup rows = (ViewGroup) holder.balanceBreakdownHolder.getChildAt(0);
        assertEquals("Balance", holder.title.getText().toString());
        assertEquals("Cash 0.00, Golden chips 0.00", texts(rows));

        BalanceManager balanceManager = GameContext.getInstance().getBalanceManager();
        // Amounts are in cents: 12345 shows as 123.45, and three golden chips of 500 make 1500,
        // shown as 15.00.
        balanceManager.setBalance(new BalanceUnit(12345, Collections.singletonMap(500L, 3)), BalanceManager.BalanceType.PLAYABLE, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cash 123.45, Golden chips 15.00", texts(rows));

        holder.closeButton.performClick();
        assertFalse(dialog.isShowing());
        // After the dialog is closed, a new balance of 1 no longer reaches the rows, which keep
        // their last values.
        balanceManager.setBalance(new BalanceUnit(1), BalanceManager.BalanceType.PLAYABLE, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cash 123.45, Golden chips 15.00", texts(rows));
    }

    /**
     * Native graphics mode lays text out with real measurement, and the qualifiers give a
     * phone-size screen of 411 by 891 dp at xhdpi.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void onAPhoneTheTitleShowsBesideTheCloseButtonAndEachTextTakesOneLine() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GameContext.getInstance().getBalanceManager().setBalance(new BalanceUnit(123456), BalanceManager.BalanceType.PLAYABLE, false);
        shadowOf(Looper.getMainLooper()).idle();
        BalanceBreakdownDialog dialog = (BalanceBreakdownDialog) ShadowDialog.getLatestDialog();
        BalanceBreakdownHolderBinding holder = DataBindingUtil.findBinding(dialog.findViewById(R.id.balance_breakdown_holder));
        // The title's first line ends at or before the close button's left edge, so the two do not
        // overlap.
        assertTrue(holder.title.getLeft() + holder.title.getLayout().getLineWidth(0) <= holder.closeButton.getLeft());
        ViewGroup rows = (ViewGroup) holder.balanceBreakdownHolder.getChildAt(0);
        assertEquals("Cash 1234.56, Golden chips 0.00", texts(rows));
        for (int i = 0; i < rows.getChildCount(); i++) {
            BalanceBreakdownItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            // Each caption and value fits on a single line at this width.
            assertEquals(1, row.balanceCaption.getLineCount());
            assertEquals(1, row.balanceValue.getLineCount());
        }
    }

    /**
     * Joins the rows in child order as "caption value" pairs separated by commas, so they can be
     * compared with one string.
     */
    private static String texts(ViewGroup rows) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            BalanceBreakdownItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            s.append(i > 0 ? ", " : "").append(row.balanceCaption.getText()).append(' ').append(row.balanceValue.getText());
        }
        return s.toString();
    }
}
