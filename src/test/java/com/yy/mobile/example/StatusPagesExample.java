/*
 * Shows three status fragments in one FragmentActivity, one after another, and prints what each
 * displays. show() replaces the activity's content with a page and commits at once, so the page's
 * views can be looked up on the very next line. icon() reads the resource name of the drawable
 * that the page's no-data icon was created from. Clicks are performed to print which listener each
 * page calls.
 */
package com.yy.mobile.example;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.sdkwrapper.R;
import com.yy.mobile.ui.common.NetworkErrorFragment;
import com.yy.mobile.ui.common.NoDataFragmentWithBtn;
import com.yy.mobile.ui.common.NoMobileLiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, for the status pages: the host creates the Application, then each page is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusPagesExample {

    private static void show(FragmentActivity activity, Fragment page) {
        // commitNow, not commit, so the fragment's view exists before the caller looks it up.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
    }

    private static String icon(Fragment page) {
        ImageView icon = page.getView().findViewById(R.id.no_data_icon);
        // getCreatedFromResId comes from Robolectric's drawable shadow and gives the id the
        // drawable was loaded from. getResourceEntryName then turns that id into its name.
        return page.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void run() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        NetworkErrorFragment networkError = NetworkErrorFragment.newInstance();
        networkError.setListener(v -> System.out.println("network error page: retry listener called"));
        show(activity, networkError);
        // Clicks the page's root view. The toast count printed next tells whether a toast was
        // shown instead of, or as well as, the listener call.
        networkError.getView().performClick();
        System.out.println("network error page shown; tap with a network -> see line above; toasts: "
                + ShadowToast.shownToastCount());

        // Built with 0 and null; the text and icon printed below show what the page displays for
        // those arguments.
        NoDataFragmentWithBtn noData = NoDataFragmentWithBtn.newInstance(0, null);
        noData.setBtnContent("Reload", v -> System.out.println("no data page: button listener called"));
        show(activity, noData);
        TextView text = noData.getView().findViewById(R.id.no_data_text);
        TextView button = noData.getView().findViewById(R.id.no_data_btn);
        System.out.println("no data page: text='" + text.getText() + "', icon=" + icon(noData)
                + ", button='" + button.getText() + "'");
        // Performed on the button view found above, to show whether the listener given with
        // setBtnContent runs.
        button.performClick();

        NoMobileLiveFragment noMobileLive = NoMobileLiveFragment.newInstance();
        show(activity, noMobileLive);
        System.out.println("no mobile live page: icon=" + icon(noMobileLive));
    }
}
