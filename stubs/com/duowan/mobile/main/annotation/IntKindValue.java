// Stand-in for the A/B-test framework (plain): the annotation of a test group's int value.
package com.duowan.mobile.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface IntKindValue {
    int value();
}
