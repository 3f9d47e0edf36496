/*
 * Base class for status-page fragments. It stores a click listener supplied from outside, which
 * subclasses forward clicks to, and it offers a short network toast.
 */
package com.yy.mobile.ui.common;

import android.support.v4.app.Fragment;
import android.view.View;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.widget.toast.Toast;

/**
 * [功能说明] 通用加载状态页面的基类
 */
public abstract class AbsStatusFragment extends Fragment implements LoadListenerSettable {
    protected View.OnClickListener mLoadListener;

    @Override
    public void setListener(View.OnClickListener listener) {
        this.mLoadListener = listener;
    }

    /**
     * Shows a short toast with a fixed message through the application context rather than the
     * fragment's activity.
     */
    public void checkNetToast() {
        Toast.makeText(AppEnvironment.getInstance().getAppContext(), "\u7f51\u7edc\u4e0d\u53ef\u7528", android.widget.Toast.LENGTH_SHORT).show();
    }
}
