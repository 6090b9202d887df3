/*
 * Bottom sheet that lists the quantity choices for a product and follows its view model's state.
 * inflateContent inflates the layout and stores it in binding, then onViewCreated attaches the
 * adapter and observes viewModel.state. Each state is passed to s_2.G together with three handler
 * objects, each holding this dialog. The adapter is built around SelectQuantityFunction, which
 * forwards a chosen quantity to the view model.
 */
package cz.ixlatia.app.ui.quantity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.s_2
import cz.ixlatia.app.ui.shoppinglists.addtolist.MaxHeightRecyclerView
import cz.ixlatia.app.vm.product.selector.ProductQuantityViewModel
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import app.productdetail.QuantityAdapter
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding4.ListContainerBinding

class ProductQuantityBottomSheetDialog : BaseBindingBottomSheet() {
    /**
     * Set in inflateContent; onViewCreated dereferences it with !!, so it must be inflated
     * first.
     */
    private var binding: ListContainerBinding? = null
    val viewModel by viewModel<ProductQuantityViewModel>()
    /**
     * Created on first access in onViewCreated; QuantityStateHandler later submits lists to this
     * same instance.
     */
    val adapter by lazy { QuantityAdapter(SelectQuantityFunction(this)) }

    override fun inflateContent(inflater: LayoutInflater, layout: FrameLayout): View =
        ListContainerBinding.inflate(inflater, layout, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.list as MaxHeightRecyclerView).adapter = adapter
        // New handler objects are created for every emitted state.
        observe(viewModel.state) { uiState ->
            s_2.G(this, uiState, ShowStatusHandler(this), QuantityStateHandler(this), ShowErrorHandler(this))
        }
    }
}
