/*
 * Holds one mutable index, set by the constructor.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class IndexEventArgs {

    public int index = 0;

    public IndexEventArgs(int index) {
        this.index = index;
    }

}
