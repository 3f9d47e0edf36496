/*
 * Sets a text view's typeface to the DIN Mittelschrift Alternate font that FontUtils builds for
 * the given context.
 */
package com.yy.mobile.plugin.homeapi.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class HomeFontHelper {

    public static void applyDinFont(Context context, TextView textView) {
        Typeface typeface = FontUtils.createTypeface(context, FontUtils.FontType.DIN_MITTELSCHRIFT_ALTERNATE);
        textView.setTypeface(typeface);
    }

}
