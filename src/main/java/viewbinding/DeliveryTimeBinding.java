package viewbinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * The delivery-time editor's binding as the review's error handlers read it: its day tabs. The
 * editor's full binding is bindings.ExpandedDeliveryTimeBinding.
 */
public abstract class DeliveryTimeBinding implements ViewBinding {
    public final TabLayout tabLayout;

    protected DeliveryTimeBinding(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
