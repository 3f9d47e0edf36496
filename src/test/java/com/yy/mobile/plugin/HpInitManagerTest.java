/*
 * Checks that HpInitManager loads and activates only the plug-in registered with 4, and reports to
 * its hosts in a fixed order. Host records each callback as a string, so its list shows both which
 * calls arrived and in what order.
 */
package com.yy.mobile.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.android.small.plugin.Plugin;
import com.yy.android.small.plugin.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HpInitManagerTest {

    static class Host implements HpInitManager.DelayInitPluginHost {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onInitFinished() {
            calls.add("finished");
        }

        @Override
        public void onLoadResult(boolean success) {
            calls.add("load " + success);
        }

        @Override
        public void onActiveResult(boolean success) {
            calls.add("active " + success);
        }
    }

    @Test
    public void loadsLaunchModeFourPluginsOnceThenTellsHosts() {
        PluginManager.INSTANCE.reset();
        PluginManager.INSTANCE.setPlugin("auto", 4, Plugin.State.AVAILABLE);
        PluginManager.INSTANCE.setPlugin("manual", 1, Plugin.State.AVAILABLE);
        Host first = new Host();
        Host second = new Host();

        HpInitManager.INSTANCE.startAsyncInit(first);
        HpInitManager.INSTANCE.startAsyncInit(first); // loading already: no second load
        shadowOf(Looper.getMainLooper()).idle();

        // auto, registered with 4, ends ACTIVE, while manual, registered with 1, is left
        // AVAILABLE.
        assertEquals(Plugin.State.ACTIVE, PluginManager.INSTANCE.getState("auto"));
        assertEquals(Plugin.State.AVAILABLE, PluginManager.INSTANCE.getState("manual"));
        // The first host hears load, active and finished once each and in that order, even though
        // startAsyncInit was called twice.
        assertEquals(List.of("load true", "active true", "finished"), first.calls);
        // A host added after loading has finished gets onInitFinished at once, with no idle, and
        // no load or active result.
        HpInitManager.INSTANCE.startAsyncInit(second);
        assertEquals(List.of("finished"), second.calls);
    }
}
