/*
 * Holds only an empty nested Companion class, with no state or behaviour.
 */
package com.bralevo.live.utils;

public class VisibilityController {
    public static final class Companion {
    }
}
