/*
 * Declares an empty nested Companion class and no members of its own.
 */
package com.bralevo.live.configuration.regulations;

public class RegulationContentConfig {
    public static final class Companion {
    }
}
