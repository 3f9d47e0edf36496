/*
 * Holds a single mutable count, which the constructor sets.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class CountEventArgs {

    public int count = 0;

    public CountEventArgs(int c) {
        this.count = c;
    }

}
