package views;

import android.view.View;

import cz.ixlatia.domain.model.slots.Restriction;

/**
 * The view helpers under the name the order review's slot editor calls them by: the binding
 * library's child lookup and the slot screen's restriction row (mapping/RestrictionMapping).
 */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    /** The child of [rootView] with [id], or null (ViewBindings.findChildViewById). */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** A day's restriction as the restriction list shows it; its products are removable when [isRemovingEnabled]. */
    public static Object toRestrictionItem(Restriction restriction, boolean isRemovingEnabled) {
        return mapping.RestrictionMappingKt.toRestrictionItem(restriction, isRemovingEnabled);
    }
}
