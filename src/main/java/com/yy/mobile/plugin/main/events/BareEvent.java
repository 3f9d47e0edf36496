/*
 * An empty final class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.yy.mobile.plugin.main.events;

public final class BareEvent {
}
