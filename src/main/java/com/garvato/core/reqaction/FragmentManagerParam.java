package com.garvato.core.reqaction;

import android.support.v4.app.FragmentManager;

import com.yy.mobile.model.RequestAction;

/**
 * <p>
 *     请求用的FragmentManager
 *
 */
public final class FragmentManagerParam implements RequestAction<FragmentManager> {
}
