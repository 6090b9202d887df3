/*
 * Shows a titled list of messages from the data source's messageBox LiveData. An inline observer
 * toggles the list and fills the adapter and title. The observer is attached with observeForever
 * on attach, based on pendingState, and removed on detach.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.category.CategoryListItem
import app.viewholder.StatefulViewHolder
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.app.ui.categories.MessageBoxAdapter
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.framework.base.BaseListAdapter.StateCache
import datasource.CategoryDataSource
import databinding.TitledListBinding

class MessageBoxViewHolder(
    private val binding: TitledListBinding,
    stateManager: StateCache,
    categoryListView: CategoryListView,
    private val dataSource: CategoryDataSource
) : StatefulViewHolder(binding.root, stateManager) {
    internal val adapter = MessageBoxAdapter(categoryListView)
    private val observer = Observer<Resource<CatComponent.MessageBox>> { answer ->
        val isError = answer is Resource.Error || answer is Resource.Processing<*>
        if (isError) {
            binding.messageBoxRecycler.setVisibility(View.GONE)
        } else if (answer is Resource.Success<*>) {
            val data = answer.data as CatComponent.MessageBox?
            val canShow = data?.items?.isNotEmpty() == true
            binding.messageBoxRecycler.setVisibility(if (canShow) View.VISIBLE else View.GONE)
            (answer.data as CatComponent.MessageBox?)?.let {
                adapter.submitList(it.items)
                binding.messageBoxTitle.text = it.title
            }
        }
    }
    private var messageBoxData: LiveData<Resource<CatComponent.MessageBox>>? = null
    var pendingState: CategoryListItem.Messagebox? = null

    init {
        binding.messageBoxRecycler.adapter = adapter
    }

    fun observeState(state: CategoryListItem.Messagebox?) {
        messageBoxData?.removeObserver(observer)
        if (state != null) {
            // The state is only checked for null; which LiveData is observed does not depend on
            // its contents.
            messageBoxData = dataSource.messageBox?.also {
                if (isRestored) it.observeForever(observer)
            }
        }
    }

    override fun onAttach() {
        observeState(pendingState)
    }

    override fun onDetach() {
        messageBoxData?.removeObserver(observer)
        messageBoxData = null
    }
}
