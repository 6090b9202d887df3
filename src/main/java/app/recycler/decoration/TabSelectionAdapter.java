package app.recycler.decoration;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener with empty callbacks.
 */
public class TabSelectionAdapter implements TabLayout.d_2
{
    @Override
    public void a()
    {
        // Nothing to do by default; subclasses may override
    }

    /**
     * This method is final, so subclasses can override a but never c.
     */
    @Override
    public final void c()
    {
        // Nothing to do
    }
}
