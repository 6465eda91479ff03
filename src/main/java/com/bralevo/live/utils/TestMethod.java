package com.bralevo.live.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that serves tests.
 */
@Target(ElementType.METHOD)
public @interface TestMethod {
}
