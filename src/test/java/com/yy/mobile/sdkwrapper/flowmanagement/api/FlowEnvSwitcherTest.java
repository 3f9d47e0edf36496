/*
 * Checks that an app switch sets both the app id and the scene id on YLKEngine, that only one
 * scene switch is accepted at a time, and that restoring returns once to the scene given with the
 * app switch.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yy.yylivekit.YLKEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowEnvSwitcherTest {

    @Test
    public void oneSceneSwitchAtATimeAndRestoreGoesBackToTheSwitchedAppsScene() {
        assertTrue(FlowEnvSwitcher.switchAppId(321, 5));
        assertEquals(321, YLKEngine.getCurAppId());
        assertEquals(5, YLKEngine.getSceneId());

        assertTrue(FlowEnvSwitcher.switchSceneId(9));
        // A second switch while scene 9 is in effect returns false and leaves 9 in place.
        assertFalse(FlowEnvSwitcher.switchSceneId(11));
        assertEquals(9, YLKEngine.getSceneId());

        assertTrue(FlowEnvSwitcher.restoreSceneId());
        assertEquals(5, YLKEngine.getSceneId());
        // The first restore used up the saved scene, so a second restore has nothing to undo.
        assertFalse(FlowEnvSwitcher.restoreSceneId());
    }
}
