/*
 * Checks NetworkErrorFragment's tap handling under Robolectric's connectivity shadow. Without an
 * active network a tap shows a toast, rate-limited so that two quick taps give one. With a
 * network, a tap calls the listener instead. setNetwork is shared with NoMobileLiveFragmentTest.
 */
package com.yy.mobile.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorFragmentTest {

    static void setNetwork(Context context, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means no connection; otherwise a connected Wi-Fi info is set.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    @Test
    public void tapWithoutNetworkToastsOnceInTwoSecondsAndTapWithNetworkRetries() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        NetworkErrorFragment fragment = NetworkErrorFragment.newInstance();
        AtomicInteger retries = new AtomicInteger();
        fragment.setListener(v -> retries.incrementAndGet());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();

        setNetwork(activity, false);
        root.performClick();
        // Two taps back to back give one toast, so the second falls inside the rate limit.
        root.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("\u7f51\u7edc\u4e0d\u53ef\u7528", ShadowToast.getTextOfLatestToast());
        assertEquals(0, retries.get());

        setNetwork(activity, true);
        root.performClick();
        assertEquals(1, retries.get());
        // The count stays 1: a tap with network retries without showing a toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
