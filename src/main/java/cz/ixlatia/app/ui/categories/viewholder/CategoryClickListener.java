package cz.ixlatia.app.ui.categories.viewholder;

import android.view.View;

// Consumes clicks without reacting to them
public final class CategoryClickListener implements View.OnClickListener
{
    /**
     * Empty on purpose, yet attaching it still makes the view clickable.
     */
    @Override
    public final void onClick(final View view) {
    }
}
