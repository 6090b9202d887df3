/*
 * Wraps a layout whose root is a RecyclerView, with no child lookups. bind casts the given view
 * and stores it, and getRoot returns it typed as RecyclerView. Nothing in this class sets an
 * adapter or layout manager on the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ComponentBottomsheetContentPremiumFreeActivationBinding implements ViewBinding {
    public final RecyclerView rootView;

    public ComponentBottomsheetContentPremiumFreeActivationBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    public static ComponentBottomsheetContentPremiumFreeActivationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentBottomsheetContentPremiumFreeActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the RecyclerView itself is what bind receives.
        View view = inflater.inflate(R.layout.component_bottomsheet_content_premium_free_activation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentBottomsheetContentPremiumFreeActivationBinding bind(View view) {
        // Throws ClassCastException if the view passed in is not a RecyclerView.
        return new ComponentBottomsheetContentPremiumFreeActivationBinding((RecyclerView) view);
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
