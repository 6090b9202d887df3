/*
 * Bottom sheet that shows a list of banks, with a shimmer frame and a title, driven by the state
 * of OrderReviewLoaderViewModel. inflateContent inflates the layout and builds the
 * ShimmerListBinding from its required children. onViewCreated then needs that binding to attach
 * bankAdapter and a divider to the list. Each state is passed on together with
 * LoadingVisibilityHandler, BankListUpdater and a lambda that shows errors as a snackbar.
 */
package cz.ixlatia.app.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.animation.core.s_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.sezamo.app.R
import cz.ixlatia.app.vm.order.OrderReviewLoaderViewModel
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.framework.showUiStateSnackbar
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding4.ShimmerListBinding

class SupportedBanksBottomSheetDialog : BaseBindingBottomSheet() {

  companion object {
    const val ZERO = 0
  }

  /**
   * Set by inflateContent. onViewCreated dereferences it with !!, so inflation must have run
   * before the view is created.
   */
  var binding: ShimmerListBinding? = null

  /**
   * Resolved lazily through Koin and tied to this dialog.
   */
  val viewModel by viewModel<OrderReviewLoaderViewModel>()

  /**
   * Public so BankListUpdater can submit each state's bank list to it.
   */
  val bankAdapter = SupportedBanksAdapter()

  override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
    val inflated = inflater.inflate(R.layout.bottom_sheet_dialog_supported_banks, container, false)
    // missingId follows each lookup, so the thrown message names the first required child that is
    // not found. If bankList is found but shimmerFrame is not, the message names shimmerFrame.
    var missingId = R.id.bankList
    val bankList = ViewBindings.findChildViewById<RecyclerView>(inflated, R.id.bankList)
    if (bankList != null) {
      val root = inflated as ConstraintLayout
      missingId = R.id.shimmerFrame
      val shimmerFrame = ViewBindings.findChildViewById<ShimmerFrameLayout>(inflated, R.id.shimmerFrame)
      if (shimmerFrame != null) {
        missingId = R.id.title
        val title = ViewBindings.findChildViewById<TextView>(inflated, R.id.title)
        if (title != null) {
          binding = ShimmerListBinding(root, bankList, root, shimmerFrame, title)
          return root
        }
      }
    }
    val resourceName = inflated.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Casts the binding's holder to RecyclerView so the adapter and divider are attached once,
    // when the view is created.
    with(binding!!.holder as RecyclerView) {
      adapter = bankAdapter
      // The divider takes its colour and thickness from the sheet's resources.
      addItemDecoration(DividerDecoration(requireContext(), 1, R.dimen.supported_banks_spacing, R.color.supported_banks_divider))
    }

    // Each uiState is handed to s_2.G together with the loading handler, the list updater and an
    // error callback. That callback passes requireView() to showUiStateSnackbar.
    observe(viewModel.state) { uiState ->
      s_2.G(this, uiState,
          LoadingVisibilityHandler(this), BankListUpdater(this)) { error -> error.showUiStateSnackbar(requireView()) }
    }
  }
}
