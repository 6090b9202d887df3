/*
 * Holds the tutorial bottom sheet's views: close button, page indicator, pager, scroll view and
 * buttons container. There is no inflate or bind here, so the code that creates it must pass every
 * view to the constructor. getRoot returns rootView, which is separate from the root field.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.rd.PageIndicatorView;

public final class TutorialBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout buttonsContainer;
    public final LinearLayout root;
    public final AppCompatImageView imgClose;
    public final PageIndicatorView indicator;
    public final ViewPager2 pager;
    public final ScrollView scrollView;

    /**
     * Views are stored as given, with no lookup or null check. root and rootView are separate
     * parameters that nothing here ties together.
     */
    public TutorialBottomSheetBinding(LinearLayout rootView, FrameLayout buttonsContainer, LinearLayout root, AppCompatImageView imgClose, PageIndicatorView indicator, ViewPager2 pager, ScrollView scrollView) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.root = root;
        this.imgClose = imgClose;
        this.indicator = indicator;
        this.pager = pager;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
