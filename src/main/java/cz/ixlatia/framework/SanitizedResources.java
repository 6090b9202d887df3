/*
 * Resources subclass built from another Resources' assets, display metrics and configuration,
 * whose getText runs each looked-up string through TextUtilsKt.replaceBrandNames.
 */
package cz.ixlatia.framework;

import android.content.res.Resources;

import cz.ixlatia.common.TextUtilsKt;

public final class SanitizedResources extends Resources {
    public SanitizedResources(final Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    }

    @Override
    public final CharSequence getText(final int id) {
        // toString turns the looked-up text into a plain String first, so any styling spans in the
        // resource are not passed to replaceBrandNames.
        return TextUtilsKt.replaceBrandNames(super.getText(id).toString());
    }
}
