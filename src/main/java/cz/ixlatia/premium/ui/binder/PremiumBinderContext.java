/*
 * Holds an Android Context in a public final field that is set once, at construction.
 */
package cz.ixlatia.premium.ui.binder;

import android.content.Context;

public final class PremiumBinderContext {

    public final Context context;

    public PremiumBinderContext(Context context) {
        this.context = context;
    }
}
