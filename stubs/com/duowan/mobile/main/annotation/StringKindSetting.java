// Stand-in for the A/B-test framework (plain): the annotation of a test read as a string setting.
package com.duowan.mobile.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface StringKindSetting {
    String defValue();

    String alias();

    String settingPath();
}
