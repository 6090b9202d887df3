package app.recycler.decoration;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener with empty callbacks.
 */
public class TabSelectionAdapter implements TabLayout.OnTabSelectedListener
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
