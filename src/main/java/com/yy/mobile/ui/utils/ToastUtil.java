/*
 * Shows a short toast with the given text through the application context from AppEnvironment, so
 * the caller needs no activity.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.widget.toast.Toast;

public class ToastUtil {

    public static void showToast(CharSequence text) {
        Toast.makeText(AppEnvironment.getInstance().getAppContext(), text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
