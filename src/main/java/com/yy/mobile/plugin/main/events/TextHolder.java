/*
 * Mutable holder with one public, non-final text field that starts out null.
 */
package com.yy.mobile.plugin.main.events;

public class TextHolder {
    public String text;
}
