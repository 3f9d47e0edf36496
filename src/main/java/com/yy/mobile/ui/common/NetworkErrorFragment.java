/*
 * Shows the no-network page, where the whole root view is clickable. A click while offline shows
 * the network toast at most once every two seconds. A click while online is passed to the listener
 * set through setListener, if one is set.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.sdkwrapper.R;
import com.yy.mobile.util.NetworkUtil;

/**
 * [功能说明] 没有网络时候的状态
 */
public class NetworkErrorFragment extends AbsStatusFragment {
    private static final long TWO_SECOND = 2000;
    private long now;
    /**
     * Time of the last toast shown. Zero means none yet, so the first offline click always shows a
     * toast.
     */
    private long clickTime;

    public static NetworkErrorFragment newInstance() {
        return new NetworkErrorFragment();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Reset each time the view is created, so the first offline click on a new view shows a
        // toast immediately.
        clickTime = 0;
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_network_error, container,
                false);
        rootView.setOnClickListener(mSelfListener);
        return rootView;
	}

    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                now = System.currentTimeMillis();
                // Throttle example: with clickTime 10000 and now 11500, the gap is 1500 ms, so no
                // toast appears. At 12001 the gap is over 2000 ms, so the toast shows and
                // clickTime moves to 12001.
                if (now - clickTime > TWO_SECOND) {
                    checkNetToast();
                    clickTime = now;
                }
                return;
            }
            if (mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
