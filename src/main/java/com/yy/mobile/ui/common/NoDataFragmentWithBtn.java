/*
 * Empty-state page with an icon, a tip text and a button. The icon and tip come from the factory
 * arguments, or from the saved state after recreation. They fall back to default resources when
 * missing or invalid. onSaveInstanceState writes the resolved values back under the same keys. The
 * button's text and listener are set separately through setBtnContent and are kept only in fields.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.sdkwrapper.R;
import com.yy.mobile.util.NetworkUtil;

/**
 * [功能说明] 没有数据的空状态
 */
public class NoDataFragmentWithBtn extends AbsStatusFragment {
    private static final String TIP_PARAM = "TIP_PARAM";
    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";

    private CharSequence mTip;
    private int mDrawable;
    private String mBtnText;
    private View.OnClickListener mBtnOnClickListener;

    /**
     * Both values go into the arguments bundle, so they are still available when the framework
     * recreates the fragment.
     */
    public static NoDataFragmentWithBtn newInstance(final int drawable, final CharSequence tip) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(TIP_PARAM, tip);
        bundle.putInt(DRAWABLE_PARAM, drawable);

        NoDataFragmentWithBtn noDataFragment = new NoDataFragmentWithBtn();
        noDataFragment.setArguments(bundle);
        return noDataFragment;
    }

    /**
     * Must be called before onCreateView, because the button is configured only there. These
     * values are not written to the instance state.
     */
    public void setBtnContent(String btnText, View.OnClickListener listener) {
        mBtnText = btnText;
        mBtnOnClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_no_data_with_btn, container,
                false);

        // Saved state takes priority over arguments because it holds the values resolved on the
        // previous creation. A missing icon key yields the default icon.
        if(savedInstanceState != null) {
            mTip = savedInstanceState.getCharSequence(TIP_PARAM);
            mDrawable = savedInstanceState.getInt(DRAWABLE_PARAM, R.drawable.icon_neirongkong);
        } else {
            Bundle arguments = getArguments();
            if(arguments != null) {
                mTip = arguments.getCharSequence(TIP_PARAM);
                mDrawable = arguments.getInt(DRAWABLE_PARAM, R.drawable.icon_neirongkong);
            } else {
                mTip = getString(R.string.no_list_data);
                mDrawable = R.drawable.icon_neirongkong;
            }
        }

        // A null or empty tip, for example "", falls back to the default no-data string.
        if(mTip == null || mTip.length() <= 0) {
            mTip = getString(R.string.no_list_data);
        }
        // Zero or negative ids count as unset, so a caller passing 0 gets the default icon.
        if(mDrawable <= 0) {
            mDrawable = R.drawable.icon_neirongkong;
        }
        RecycleImageView noDataIconView = rootView.findViewById(R.id.no_data_icon);
        // Only the icon view is null-checked. The text and button views below are used directly,
        // so the layout must contain them.
        if(noDataIconView != null) {
            ImageLoader.displayResource(mDrawable, noDataIconView, ImageOptions.getDefaultOptions());
            noDataIconView.setImageResource(mDrawable);
        }
        TextView noDataTextView = rootView.findViewById(R.id.no_data_text);
        noDataTextView.setText(mTip);
        // A null button text or listener is passed straight to the button.
        Button btn = rootView.findViewById(R.id.no_data_btn);
        btn.setOnClickListener(mBtnOnClickListener);
        btn.setText(mBtnText);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(TIP_PARAM, mTip);
        outState.putInt(DRAWABLE_PARAM, mDrawable);
    }

    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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
