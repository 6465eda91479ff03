package com.bralevo.live;

import android.app.Activity;
import android.os.Bundle;

import com.bralevo.live.utils.BalanceBreakdownDialog;
import com.bralevo.live.utils.U;

/**
 * The launcher activity: connects the core to the Live1 server and shows the balance breakdown.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        U.app().getCore().connect();
        new BalanceBreakdownDialog(this).show();
    }
}
