package com.bralevo.live;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.live.logic.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, under Robolectric in place of a device: LiveApplication and MainActivity are
 * created as a device would, then what the screen shows and the connection events of the first
 * seconds are printed. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void start() {
        EventRecorder recorder = new EventRecorder();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen: a dialog" + (dialog.isShowing() ? "" : " (not showing)"));
        print(dialog.getWindow().getDecorView());
        recorder.count(Event.EVENT_LIVE1_CONNECTED, null, 3000);
        for (Object[] event : recorder.events) {
            System.out.println("Event: " + event[0] + " " + event[1]);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
