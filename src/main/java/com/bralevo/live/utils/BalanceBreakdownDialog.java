/*
 * Builds its layout in code: the holder binding's scroll area gets a vertical list of two inflated
 * rows, regular money above golden value. onStart registers with the app's event queue and fills
 * the rows at once. Each BALANCE update refills them from the balance manager's client balance,
 * and onStop unregisters, so a dismissed dialog gets no more updates. Amounts are cents shown with
 * two decimals.
 */
package com.bralevo.live.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bralevo.live.R;
import com.bralevo.live.databinding.BalanceBreakdownHolderBinding;
import com.bralevo.live.databinding.BalanceBreakdownItemBinding;
import com.bralevo.live.lobby.BrandingContext;
import com.bralevo.live.logic.GameContext;
import com.bralevo.live.logic.bets.BalanceUnit;

import java.math.BigDecimal;

/**
 * Shows the client balance, one row for the regular money and one for the golden chips' value.
 * While open it rewrites its rows on each balance update.
 */
public class BalanceBreakdownDialog extends Dialog implements IUpdatable {
    private final BalanceBreakdownHolderBinding binding;
    private final BalanceBreakdownItemBinding regularRow;
    private final BalanceBreakdownItemBinding goldenRow;

    public BalanceBreakdownDialog(Context context) {
        super(context);
        // Android needs window features requested before setContentView, which comes at the end of
        // this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BrandingContext branding = new BrandingContext(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = BalanceBreakdownHolderBinding.inflate(inflater);
        binding.setBrandingContext(branding);
        // Lets the layout bind its close button's click to closeDialog.
        binding.setController(this);
        // A scroll view holds one child: the rows go into a list inside it.
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.balanceBreakdownHolder.addView(rows);
        regularRow = addRow(inflater, rows, branding, R.string.balance_breakdown_regular);
        goldenRow = addRow(inflater, rows, branding, R.string.balance_breakdown_golden);
        // Set only once both rows are in place, so the window gets the full view tree.
        setContentView(binding.getRoot());
        // Called after setContentView: the dialog spans the screen's width and is only as tall as
        // its rows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Inflates with attachToParent true, so each row is appended to the list as it is made, and
     * the order of calls sets the order on screen.
     */
    private BalanceBreakdownItemBinding addRow(LayoutInflater inflater, LinearLayout rows, BrandingContext branding, int caption) {
        BalanceBreakdownItemBinding row = BalanceBreakdownItemBinding.inflate(inflater, rows, true);
        row.setBranding(branding);
        row.setCaption(getContext().getString(caption));
        return row;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started: an update reaching a stopped dialog would rewrite rows
        // nobody sees.
        U.eventQueue().addUpdatable(this);
        // Fills the rows now, because update runs only when the balance changes, and that may not
        // happen while the dialog is open.
        showBalance();
    }

    @Override
    protected void onStop() {
        U.eventQueue().removeUpdatable(this);
        super.onStop();
    }

    @Override
    public void update(State state) {
        // Any other state leaves the rows as they are.
        if (state == State.BALANCE) {
            showBalance();
        }
    }

    /** The close button's click: dismissing stops the dialog, which unregisters it. */
    public void closeDialog(View view) {
        dismiss();
    }

    /**
     * Reads the balance afresh on each call rather than keeping a copy, so the rows always show
     * the latest client balance.
     */
    private void showBalance() {
        BalanceUnit balance = GameContext.getInstance().getBalanceManager().getClientBalance();
        regularRow.setValue(formatCents(balance.getRegularBalance()));
        goldenRow.setValue(formatCents(balance.getGoldenValue()));
        // Applies the new values straight away instead of on the next frame, so the text is
        // current when this returns.
        binding.executePendingBindings();
        regularRow.executePendingBindings();
        goldenRow.executePendingBindings();
    }

    /**
     * Scale 2 makes the long a count of hundredths: 12345 gives "123.45", 5 gives "0.05" and -150
     * gives "-1.50"; toPlainString never switches to exponent notation.
     */
    private static String formatCents(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
