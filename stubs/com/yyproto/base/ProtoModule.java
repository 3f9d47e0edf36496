// Stand-in for the protocol SDK (plain): one SDK module; keeps the requests sent to it and the
// watchers added to it, and hands each event it is given to those watchers, as the SDK passes on a
// server's message. It makes up no answers.
package com.yyproto.base;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProtoModule {

    private final List<IWatcher> watchers = new CopyOnWriteArrayList<>();
    private final List<ProtoReq> requests = new CopyOnWriteArrayList<>();

    /** Keeps the request; 0 means it was accepted. */
    public int sendRequest(ProtoReq req) {
        if (req == null) {
            return -1;
        }
        requests.add(req);
        return 0;
    }

    /** Adding a watcher twice keeps it once. */
    public void watch(IWatcher watcher) {
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void addWatcher(IWatcher watcher) {
        watch(watcher);
    }

    /** Hands an event (a server's message) to every watcher. */
    public void deliver(ProtoEvent event) {
        for (IWatcher watcher : watchers) {
            watcher.onEvent(event);
        }
    }

    public List<ProtoReq> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The last request of this type sent to the module, or null. */
    public <T extends ProtoReq> T lastRequest(Class<T> type) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            ProtoReq req = requests.get(i);
            if (type.isInstance(req)) {
                return type.cast(req);
            }
        }
        return null;
    }

    public void clearRequests() {
        requests.clear();
    }
}
