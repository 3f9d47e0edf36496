package com.yy.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yyproto.outlet.LoginEvent;
import com.yyproto.outlet.SessEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYHandlerMgrTest {

    static class Recorder extends YYHandler {
        final List<Object> got = new ArrayList<>();

        Recorder() {
            super(Looper.getMainLooper());
        }

        @MessageHandler(message = 20003)
        public void onText(SessEvent.ChanText et) {
            got.add(et.text);
        }

        @MessageHandler(message = 30003)
        public void onStatus(int status) {
            got.add(status);
        }
    }

    @Test
    public void eventsGoToRegisteredHandlersOfTheirIdOnly() {
        YYHandlerMgr mgr = new YYHandlerMgr();
        Recorder handler = new Recorder();
        mgr.add(handler);
        mgr.add(handler);
        SessEvent.ChanText text = new SessEvent.ChanText();
        text.text = "hi";
        mgr.onEvent(text);
        mgr.onEvent(new LoginEvent.ETLinkStatus(4));
        mgr.onEvent(new SessEvent.JoinRes());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.<Object>asList("hi", 4), handler.got);

        mgr.remove(handler);
        mgr.onEvent(text);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, handler.got.size());
    }
}
