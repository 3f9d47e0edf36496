/*
 * Process-wide singleton that stores the latest set of TransConfig values and pushes each
 * replacement to registered listeners. updateTransConfigs swaps in the whole new set and then
 * notifies; getTransConfigs and every notification hand out fresh HashSet copies, so receivers
 * cannot alter the stored set.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.anchor.compat;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.TransConfig;
import com.yy.mobile.util.log.LogUtil;
import com.yy.mobile.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 存储「转发转码配置」
 */
public class AnchorTransConfigHolder {

    private static final String TAG = "AnchorTransConfigHolder";

    private Set<TransConfig> transConfigs = new HashSet<>();
    private Set<TransConfigListener> listeners = new HashSet<>();

    public interface TransConfigListener {
        void onTransConfigUpdated(Set<TransConfig> transConfigs);
    }

    /**
     * The instance is created when getInstance first loads this nested class, and class
     * initialization guarantees it is built once.
     */
    private static final class InstanceHolder {
        private static final AnchorTransConfigHolder INSTANCE = new AnchorTransConfigHolder();
    }

    private AnchorTransConfigHolder() {

    }

    public static AnchorTransConfigHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void addListener(TransConfigListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(TransConfigListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void updateTransConfigs(Set<TransConfig> transConfigs) {
        LogUtil.info(TAG, "updateTransConfig() called with: transConfigs = [" + transConfigs + "]");
        // A set that CollectionUtils reports as empty is ignored, so this method can never clear
        // the stored configs and listeners are not called.
        if (CollectionUtils.isEmpty(transConfigs)) {
            return;
        }
        this.transConfigs.clear();
        this.transConfigs.addAll(transConfigs);

        notifyListeners();
    }

    public Set<TransConfig> getTransConfigs() {
        return new HashSet<>(transConfigs);
    }

    private void notifyListeners() {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        // Iterating over a copy lets a listener add or remove listeners inside its callback; each
        // listener receives its own copy of the configs.
        for (TransConfigListener listener : new ArrayList<>(listeners)) {
            listener.onTransConfigUpdated(getTransConfigs());
        }
    }
}
