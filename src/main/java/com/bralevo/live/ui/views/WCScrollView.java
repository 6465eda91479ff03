/*
 * A ScrollView with just the constructor that layout inflation calls, passing the context and
 * attributes straight through.
 */
package com.bralevo.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class WCScrollView extends ScrollView {
    public WCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
