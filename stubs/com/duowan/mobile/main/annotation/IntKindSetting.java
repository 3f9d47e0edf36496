// Stand-in for the A/B-test framework (plain): the annotation of a test read as an int setting
// (default value, alias, setting path).
package com.duowan.mobile.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface IntKindSetting {
    int defValue();

    String alias();

    String settingPath();
}
