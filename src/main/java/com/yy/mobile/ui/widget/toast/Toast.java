package com.yy.mobile.ui.widget.toast;

import android.content.Context;

/**
 * The app's toast, shown through the system toast.
 */
public class Toast {

    public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
        return android.widget.Toast.makeText(context, text, duration);
    }
}
