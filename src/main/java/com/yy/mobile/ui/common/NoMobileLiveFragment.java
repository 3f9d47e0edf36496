/*
 * Empty page shown when there is no mobile live data: an icon on a root view that is clickable as
 * a whole. The icon id comes from saved state, then from arguments, then from a default, and a
 * non-positive id falls back to the default. A click while offline shows the network toast without
 * throttling. Otherwise the click is passed to the listener set through setListener.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.sdkwrapper.R;
import com.yy.mobile.util.NetworkUtil;

/**
 * [功能说明] 没有移动直播数据时的界面
 */
public class NoMobileLiveFragment extends AbsStatusFragment {
    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";

    private int mDrawable;

    public static NoMobileLiveFragment newInstance() {
        return new NoMobileLiveFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nomobile_data, container,
                false);
        rootView.setOnClickListener(mSelfListener);
        // Saved state is checked before arguments. Both use the default icon when the key is
        // absent.
        if(savedInstanceState != null) {
            mDrawable = savedInstanceState.getInt(DRAWABLE_PARAM, R.drawable.icon_no_mobilelive_data);
        } else {
            Bundle arguments = getArguments();
            if(arguments != null) {
                mDrawable = arguments.getInt(DRAWABLE_PARAM, R.drawable.icon_no_mobilelive_data);
            } else {
                mDrawable = R.drawable.icon_no_mobilelive_data;
            }
        }

        // Covers an explicit 0 or negative id, which the key-absent default above does not catch.
        if(mDrawable <= 0) {
            mDrawable = R.drawable.icon_no_mobilelive_data;
        }
        RecycleImageView noDataIconView = rootView.findViewById(R.id.no_data_icon);
        ImageLoader.displayResource(mDrawable, noDataIconView, ImageOptions.getDefaultOptions());
        noDataIconView.setImageResource(mDrawable);
        return rootView;
    }

    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every offline click shows a toast, unlike the two-second throttle on the
            // network-error page.
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                checkNetToast();
                return;
            }
            if (mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };
}
