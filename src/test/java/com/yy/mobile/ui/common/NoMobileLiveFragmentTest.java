/*
 * Checks that NoMobileLiveFragment shows the no-mobile-live icon. Like NetworkErrorFragment, it
 * toasts on a tap without network and calls its listener on a tap with one. The check uses the
 * helpers of those two tests.
 */
package com.yy.mobile.ui.common;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yy.mobile.sdkwrapper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoMobileLiveFragmentTest {

    @Test
    public void showsIconAndRetriesOnlyWithNetwork() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        NoMobileLiveFragment fragment = NoMobileLiveFragment.newInstance();
        int[] retries = {0};
        fragment.setListener(v -> retries[0]++);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // newInstance takes no arguments here, so this icon is chosen by the fragment itself.
        assertEquals(R.drawable.icon_no_mobilelive_data, NoDataFragmentWithBtnTest.iconOf(fragment));
        View root = fragment.getView();

        NetworkErrorFragmentTest.setNetwork(activity, false);
        root.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // The listener is not called while the network is down; only the toast appears.
        assertEquals(0, retries[0]);

        NetworkErrorFragmentTest.setNetwork(activity, true);
        root.performClick();
        assertEquals(1, retries[0]);
    }
}
