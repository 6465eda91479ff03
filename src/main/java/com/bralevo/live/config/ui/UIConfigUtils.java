/*
 * Static shortcuts that read feature flags from the config's features section on each call, so
 * they reflect whatever U.config() returns at that moment.
 */
package com.bralevo.live.config.ui;

import com.bralevo.live.utils.U;

public final class UIConfigUtils {
    private UIConfigUtils() {
    }

    public static boolean isItalianRegulationEnabled() {
        return U.config().features.italianRegulation;
    }

    public static boolean isIntegration() {
        return U.config().features.integration;
    }

    public static boolean isLive2Standalone() {
        return U.config().features.live2Standalone;
    }
}
