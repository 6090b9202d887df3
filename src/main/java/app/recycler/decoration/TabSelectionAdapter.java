package app.recycler.decoration;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener with empty callbacks for unselect and reselect; subclasses handle the selection.
 */
public abstract class TabSelectionAdapter implements TabLayout.OnTabSelectedListener
{
    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        // Nothing to do by default; subclasses may override
    }

    /**
     * This method is final, so subclasses can override onTabUnselected but never onTabReselected.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab)
    {
        // Nothing to do
    }
}
