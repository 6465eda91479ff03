package com.bralevo.live.core.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a type or constructor that the core uses.
 */
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface Core {
}
