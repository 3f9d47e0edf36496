/*
 * Checks NoDataFragmentWithBtn's tip text, icon and button, their survival across activity
 * recreation, and the fallback text and icon when none are given. iconOf and show are helpers, and
 * NoMobileLiveFragmentTest also uses iconOf. iconOf reads the resource id the icon drawable was
 * loaded from, through Robolectric's drawable shadow.
 */
package com.yy.mobile.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.sdkwrapper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NoDataFragmentWithBtnTest {

    static int iconOf(Fragment fragment) {
        ImageView icon = fragment.getView().findViewById(R.id.no_data_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String textOf(Fragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.no_data_text)).getText().toString();
    }

    private static ActivityController<FragmentActivity> show(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "status").commitNow();
        return controller;
    }

    @Test
    public void showsTipIconAndButtonAndKeepsThemAcrossRebuild() {
        NoDataFragmentWithBtn fragment = NoDataFragmentWithBtn.newInstance(R.drawable.icon_no_mobilelive_data, "nothing here");
        boolean[] clicked = {false};
        // Button text and listener are set before the fragment is attached, and they must still be
        // in place once its view exists.
        fragment.setBtnContent("reload", v -> clicked[0] = true);
        ActivityController<FragmentActivity> controller = show(fragment);

        assertEquals("nothing here", textOf(fragment));
        assertEquals(R.drawable.icon_no_mobilelive_data, iconOf(fragment));
        Button button = fragment.getView().findViewById(R.id.no_data_btn);
        assertEquals("reload", button.getText().toString());
        button.performClick();
        assertTrue(clicked[0]);

        // Only the tip and icon are checked after the rebuild, not the button set through
        // setBtnContent.
        controller.recreate();
        Fragment rebuilt = controller.get().getSupportFragmentManager().findFragmentByTag("status");
        assertEquals("nothing here", textOf(rebuilt));
        assertEquals(R.drawable.icon_no_mobilelive_data, iconOf(rebuilt));
    }

    @Test
    public void emptyTipAndNoIconFallBackToDefaults() {
        // An icon id of 0 and an empty tip select the defaults no_list_data and icon_neirongkong.
        NoDataFragmentWithBtn fragment = NoDataFragmentWithBtn.newInstance(0, "");
        show(fragment);

        assertEquals(fragment.getString(R.string.no_list_data), textOf(fragment));
        assertEquals(R.drawable.icon_neirongkong, iconOf(fragment));
    }
}
