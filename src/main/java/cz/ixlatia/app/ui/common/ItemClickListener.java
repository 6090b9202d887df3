/*
 * Generic callback receiving the clicked View with its typed item.
 */
package cz.ixlatia.app.ui.common;

import android.view.View;

public interface ItemClickListener<T>
{
    void onItemClick(final View p0, final T p1);
}
