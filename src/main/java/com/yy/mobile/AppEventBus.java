package com.yy.mobile;

/**
 * Another name of {@link EventBus}.
 */
public class AppEventBus extends EventBus {
}
