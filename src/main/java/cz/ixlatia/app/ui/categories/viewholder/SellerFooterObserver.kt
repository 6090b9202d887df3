/*
 * Fills the seller footer list when a successful result carries a footer; errors, loading states
 * and empty successes leave the list untouched. Each such result builds a new adapter, wired to
 * the owner's listener, and replaces the adapter on the list.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.Observer
import cz.ixlatia.app.ui.categories.SellerFooterAdapter
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent

class SellerFooterObserver(
    private val owner: SellerFooterViewHolder
) : Observer<Resource<CatComponent.SellerFooter?>> {
    override fun onChanged(t: Resource<CatComponent.SellerFooter?>) {
        when (t) {
            is Resource.Error, is Resource.Processing -> Unit
            is Resource.Success -> {
                val footer = t.data
                if (footer != null) {
                    val adapter = SellerFooterAdapter(owner.categoryListener)
                    adapter.submitList(footer.sellerFooters)
                    owner.binding.list.adapter = adapter
                }
            }
        }
    }
}
