/*
 * Another empty final class; only its type distinguishes its instances.
 */
package com.yy.mobile.plugin.main.events;

public final class NoPayloadEvent {
}
