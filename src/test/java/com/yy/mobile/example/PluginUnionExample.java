/*
 * Walks the plug-in and partner-app entry points once each under Robolectric, printing what the
 * plug-in host receives. Two plug-ins, 88 and 90, are registered as available.
 * AuthorizedRelayActivity is then created with a bus name, while a subscriber on that named bus
 * prints any AuthorizedResult. Next each action object is called. Intents handed to Small collect
 * in its started-actions list, which printStarted prints and clears after every step. The login
 * call and the three account getters finish the run.
 */
package com.yy.mobile.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.yy.android.small.Small;
import com.yy.android.small.plugin.Plugin;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.EventBus;
import com.yy.mobile.laotie.api.AuthCallback;
import com.yy.mobile.union.api.impl.AuthorizedRelayActivity;
import com.yy.mobile.union.api.impl.AuthorizedResult;
import com.yy.mobile.union.api.impl.ManageFollowActionImpl;
import com.yy.mobile.union.api.impl.PersonalSettingActionImpl;
import com.yy.mobile.union.api.impl.UnionAuthActionImpl;
import com.yy.mobile.union.api.impl.UnionChannelActionImpl;
import com.yy.mobile.union.api.impl.UnionH5ActionImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

/**
 * Start example of the plug-in and partner-app part: the host creates the Application, the
 * plug-in host is told which plug-ins its server offers, then the authorization screen opens and
 * a partner app calls each action once.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginUnionExample {

    @Test
    public void run() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Both start AVAILABLE, so the isPluginActive prints after the join show whether handling
        // the join moved them on.
        PluginManager.INSTANCE.setPlugin("88", 1, Plugin.State.AVAILABLE); // main plug-in
        PluginManager.INSTANCE.setPlugin("90", 1, Plugin.State.AVAILABLE); // core plug-in

        // The authorization screen, with the bus its result goes to.
        Disposable results = EventBus.getBus(0, "example").observeEvent(AuthorizedResult.class, false, false)
                .subscribe(r -> System.out.println("  AuthorizedResult on bus 'example': " + r));
        // The extra carries the same name as the subscribed bus. With another name, the subscriber
        // above would be watching a different bus.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizedRelayActivity.class)
                .putExtra("busName", "example");
        System.out.println("open AuthorizedRelayActivity, busName=example");
        // create() runs onCreate only. isFinishing then tells whether the screen finished itself
        // during creation.
        AuthorizedRelayActivity screen = Robolectric.buildActivity(AuthorizedRelayActivity.class, intent).create().get();
        System.out.println("  finishing: " + screen.isFinishing());
        // Disposed right after creation, so only results posted synchronously during onCreate get
        // printed.
        results.dispose();

        System.out.println("UnionChannelActionImpl.instance(1001, 2002).templateId(16777217).token(tk).recommend(1).thumb(...).joinChannel(null)");
        // A builder chain: ids 1001 and 2002, template 16777217, token, recommend flag and thumb
        // url are all set before joinChannel, which is given null here.
        UnionChannelActionImpl.INSTANCE.instance(1001L, 2002L).templateId(16777217L).token("tk").recommend(1)
                .thumb("https://example.invalid/thumb.png").joinChannel(null);
        // This is counted before idling, so it shows only the intents handed to Small
        // synchronously, before any main-looper work has run.
        System.out.println("  handed to the plug-in host before the plug-ins are active: " + Small.getStartedActions().size() + " intents");
        // Lets queued main-thread work run, so whatever the join started for the plug-ins can
        // finish before their state is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  main plug-in active: " + PluginManager.INSTANCE.isPluginActive("88")
                + ", core plug-in active: " + PluginManager.INSTANCE.isPluginActive("90"));
        printStarted();

        System.out.println("UnionH5ActionImpl.openH5(https://example.invalid/page)");
        // Each action below is followed by printStarted. Because that clears the list, every print
        // shows only the intents from that one call.
        new UnionH5ActionImpl().openH5("https://example.invalid/page");
        printStarted();
        System.out.println("PersonalSettingActionImpl.enterPersonalSetting()");
        new PersonalSettingActionImpl().enterPersonalSetting();
        printStarted();
        System.out.println("ManageFollowActionImpl.enterManageFollow()");
        new ManageFollowActionImpl().enterManageFollow();
        printStarted();

        System.out.println("UnionAuthActionImpl.login(code, callback)");
        // The callback only prints. Whether onSuccess or onFail runs, and when, is up to the auth
        // implementation.
        UnionAuthActionImpl.INSTANCE.login("code", new AuthCallback() {
            @Override
            public void onSuccess(long yyUid, String ticket, boolean isNewUser) {
                System.out.println("  onSuccess uid=" + yyUid);
            }

            @Override
            public void onFail(String reason) {
                System.out.println("  onFail: " + reason);
            }
        });
        System.out.println("UnionAuthActionImpl.isYYLogined() -> " + UnionAuthActionImpl.INSTANCE.isYYLogined());
        System.out.println("UnionAuthActionImpl.getTicket() -> " + UnionAuthActionImpl.INSTANCE.getTicket());
        System.out.println("UnionAuthActionImpl.getCurrentYYId() -> " + UnionAuthActionImpl.INSTANCE.getCurrentYYId());
        UnionAuthActionImpl.INSTANCE.logout();
        System.out.println("UnionAuthActionImpl.logout() done");
    }

    /**
     * Prints each intent Small has recorded, with its action and extras, then clears the list so
     * the next call starts from empty.
     */
    private static void printStarted() {
        for (Intent intent : Small.getStartedActions()) {
            System.out.println("  plug-in host got intent " + intent.getAction() + " " + extras(intent.getExtras()));
        }
        Small.clearStartedActions();
    }

    /**
     * Builds text such as {a=1, b=2}. A separator is added only once the builder holds more than
     * the opening brace, so the first key gets none. A null or empty bundle gives {}.
     */
    private static String extras(Bundle bundle) {
        StringBuilder text = new StringBuilder("{");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                text.append(text.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
            }
        }
        return text.append('}').toString();
    }
}
