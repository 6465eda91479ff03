/*
 * Reads five brand colours from resources once, in the constructor, and hands them out through
 * getters. An existing instance does not pick up later theme or resource changes.
 */
package com.bralevo.live.lobby;

import android.content.Context;

import com.bralevo.live.R;

/**
 * The brand's colours, from res/values/colors.xml.
 */
public class BrandingContext {
    private final int icons;
    private final int titlesText;
    private final int panelBackground;
    private final int text;
    private final int highlight;

    public BrandingContext(Context context) {
        // Each value is a packed ARGB int, resolved against the context's theme at construction.
        icons = context.getColor(R.color.branding_icons);
        titlesText = context.getColor(R.color.branding_titles_text);
        panelBackground = context.getColor(R.color.branding_panel_background);
        text = context.getColor(R.color.branding_text);
        highlight = context.getColor(R.color.branding_highlight);
    }

    public int getIcons() {
        return icons;
    }

    public int getTitlesText() {
        return titlesText;
    }

    public int getPanelBackground() {
        return panelBackground;
    }

    public int getText() {
        return text;
    }

    public int getHighlight() {
        return highlight;
    }
}
