/*
 * Holds only an empty nested Companion class, with no state or behaviour.
 */
package com.bralevo.live.utils;

public class ImageProvider {
    public static final class Companion {
    }
}
