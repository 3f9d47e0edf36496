/*
 * Declares fixed tab index constants and the callbacks made when a tab's view or fragment changes,
 * when a fragment attaches and when a tab is selected.
 */
package com.yy.mobile.plugin.homeapi.ui.home;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Callback for changes of the home tabs' views and fragments.
 */
public interface HomeTabCallback {

    /**
     * Each index is the previous one plus one, giving 0 through 6, so TAB_INDEX_6 equals 6.
     */
    public final static int TAB_INDEX_0 = 0;
    public final static int TAB_INDEX_1 = TAB_INDEX_0 + 1;
    public final static int TAB_INDEX_2 = TAB_INDEX_1 + 1;
    public final static int TAB_INDEX_3 = TAB_INDEX_2 + 1;
    public final static int TAB_INDEX_4 = TAB_INDEX_3 + 1;
    public final static int TAB_INDEX_5 = TAB_INDEX_4 + 1;
    public final static int TAB_INDEX_6 = TAB_INDEX_5 + 1;

    void onTabViewChanged(View newTabView, int tabPosition);

    void onTabFragmentChanged(Fragment newTabFragment, int tabPosition, int visibleState);

    void onTabSelected(int tabPosition);

    void onTabFragmentAttached(Fragment fragment, int tabIndex);
}
