package tabs;

import com.google.android.material.tabs.TabLayout;

import app.recycler.decoration.TabSelectionAdapter;

/**
 * The app's tab listener (TabSelectionAdapter) as the order review's slot editor extends it: an
 * unselected tab is reported without the tab.
 */
public abstract class OnTabSelectedAdapter extends TabSelectionAdapter {

    public abstract void onTabUnselected();

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselected();
    }
}
