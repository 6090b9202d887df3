/*
 * Builds one CategoryTabFragment page per entry in categories for a ViewPager2. Each page's
 * arguments carry that category's type, id and seller id, plus the parent id, root category id,
 * sort and filters shared by all pages.
 */
package app.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.category.CategoryBasic
import cz.ixlatia.app.ui.categories.CategoryFragment
import cz.ixlatia.app.ui.categories.CategoryTabFragment

class CategoryPagerAdapter(
        fragment: CategoryFragment,
        val categories: List<CategoryBasic>,
        val parentId: Long,
        val rootCategoryId: Long,
        val sort: String?
) : FragmentStateAdapter(fragment) {

    /**
     * Always null, and as a val it cannot be set later, so every page receives a null filters
     * argument.
     */
    val filters: String? = null

    override fun getItemCount() = categories.size
    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return CategoryTabFragment().apply {
            arguments = bundleOf(
                    "type" to category.type,
                    "categoryId" to category.id, "priorityCategoryId" to 0L,
                    "parentId" to parentId, "parentSellerId" to category.sellerId,
                    "rootCategoryId" to rootCategoryId, "sort" to sort,
                    "filters" to filters)
        }
    }
}
