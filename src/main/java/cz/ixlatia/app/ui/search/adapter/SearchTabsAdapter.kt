/*
 * Supplies ViewPager2 with one fragment per search tab and picks the fragment class from the
 * SearchTabVo subtype. Each fragment receives its tab object in its arguments under
 * key.search.tab, so FragmentStateAdapter can recreate it with the same data after state
 * restoration. The tab list is fixed at construction, and its size is the page count.
 */
package cz.ixlatia.app.ui.search.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.ixlatia.app.ui.search.fragment.SearchCategoryFragment
import cz.ixlatia.app.ui.search.fragment.SearchFragment
import cz.ixlatia.app.ui.search.fragment.SearchProductTabFragment
import cz.ixlatia.app.ui.search.fragment.SearchLandingTabFragment
import cz.ixlatia.app.ui.search.fragment.SearchNoResultTabFragment
import cz.ixlatia.app.vm.search.vo.SearchTabVo

class SearchTabsAdapter(
    fragment: SearchFragment,
    private val tabs: List<SearchTabVo>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val vo = tabs[position]
        // This when is an expression with no else branch, so every SearchTabVo subtype needs its
        // own branch here or the code will not compile.
        return when (vo) {
            is SearchTabVo.ProductTab -> SearchProductTabFragment().apply {
                arguments = bundleOf("key.search.tab" to vo)
            }

            is SearchTabVo.CategoryTab -> SearchCategoryFragment().apply {
                arguments = bundleOf("key.search.tab" to vo)
            }

            is SearchTabVo.LandingTab -> SearchLandingTabFragment().apply {
                arguments = bundleOf("key.search.tab" to vo)
            }

            is SearchTabVo.NoResultTab -> SearchNoResultTabFragment().apply {
                arguments = bundleOf("key.search.tab" to vo)
            }
        }
    }
}
