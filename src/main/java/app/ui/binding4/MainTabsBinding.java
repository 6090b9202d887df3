/*
 * Holds the parts of a tabbed screen with a collapsing header under a CoordinatorLayout root. The
 * parts are an app bar with a collapsing toolbar, a tab strip and ViewPager2 pager, a toolbar with
 * title, and several nested bindings. The caller builds every part and passes it in, and the class
 * only stores them and returns rootView from getRoot.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import commonbinding.MainTabsHeaderBinding;

import androidx.viewbinding.ViewBinding;

public final class MainTabsBinding implements ViewBinding {
   public final CoordinatorLayout rootView;

   public final AppBarLayout headerContainer;

   /**
    * Five fields hold binding objects rather than views: headerContent, mainTabsHeader,
    * mainTabsHeaderExtra, tabsFooter and mainTabsToolbarContainer; their views are reached through
    * those objects.
    */
   public final HeaderContentBinding headerContent;

   public final MainTabsHeaderBinding mainTabsHeader;

   public final CollapsingToolbarLayout mainTabsCollapsing;

   public final HeaderExtraBinding mainTabsHeaderExtra;

   public final LinearLayout mainTabsHeaderContainer;

   public final ViewPager2 mainTabsPager;

   public final TabLayout mainTabsTabs;

   public final TabsFooterBinding tabsFooter;

   /**
    * A second CoordinatorLayout besides rootView; getRoot returns rootView, not this one.
    */
   public final CoordinatorLayout contentContainer;

   public final ToolbarContainerBinding mainTabsToolbarContainer;

   public final TextView mainTabsToolbarTitle;

   public final Toolbar mainTabsToolbar;

   /**
    * Takes fourteen arguments in field order; none is checked for null, so a missing part shows up
    * only when it is first used.
    */
   public MainTabsBinding(final CoordinatorLayout rootView,
         final AppBarLayout headerContainer, final HeaderContentBinding headerContent,
         final MainTabsHeaderBinding mainTabsHeader,
         final CollapsingToolbarLayout mainTabsCollapsing,
         final HeaderExtraBinding mainTabsHeaderExtra, final LinearLayout mainTabsHeaderContainer,
         final ViewPager2 mainTabsPager, final TabLayout mainTabsTabs,
         final TabsFooterBinding tabsFooter, final CoordinatorLayout contentContainer,
         final ToolbarContainerBinding mainTabsToolbarContainer,
         final TextView mainTabsToolbarTitle, final Toolbar mainTabsToolbar) {
      this.rootView = rootView;
      this.headerContainer = headerContainer;
      this.headerContent = headerContent;
      this.mainTabsHeader = mainTabsHeader;
      this.mainTabsCollapsing = mainTabsCollapsing;
      this.mainTabsHeaderExtra = mainTabsHeaderExtra;
      this.mainTabsHeaderContainer = mainTabsHeaderContainer;
      this.mainTabsPager = mainTabsPager;
      this.mainTabsTabs = mainTabsTabs;
      this.tabsFooter = tabsFooter;
      this.contentContainer = contentContainer;
      this.mainTabsToolbarContainer = mainTabsToolbarContainer;
      this.mainTabsToolbarTitle = mainTabsToolbarTitle;
      this.mainTabsToolbar = mainTabsToolbar;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
