/*
 * Declares an empty class with no fields or methods.
 */
package com.bralevo.live.core.api;

public class GoldenChipBonus {
}
