/*
 * Unwraps a Context through its chain of base contexts until it reaches an Activity, or returns
 * null if it never does.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    public static Activity getActivity(Context context) {
        // The loop ends at the first Activity or at any context that is not a wrapper. A null
        // context fails both checks and yields null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

}
