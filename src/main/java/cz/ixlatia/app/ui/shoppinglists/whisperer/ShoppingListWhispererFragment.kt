/*
 * Shows a search screen where products are found and toggled in or out of a shopping list. Each
 * keystroke is pushed to the view model's searchQuery, and uiState emissions are handed to s_2.I
 * along with two renderers. The adapter gets two objects: a listener that opens product detail or
 * toggles a product, and a data source. For every row, the data source builds a LiveData of
 * product info and exposes the shared productAddingStates map. The keyboard is opened
 * automatically only once, and that fact is kept across recreation through the saved-state bundle.
 */
package cz.ixlatia.app.ui.shoppinglists.whisperer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.compose.animation.core.s_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.databinding.ScreenShoppingListWhispererBinding
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.shoppinglists.ShoppingListWhispererViewModel
import cz.ixlatia.app.vm.shoppinglists.productInfoFlow
import cz.ixlatia.app.vm.shoppinglists.productListDataFlow
import cz.ixlatia.app.vm.shoppinglists.responseWrapFlow
import cz.ixlatia.common.toSpannable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import extensions.observe
import cz.ixlatia.app.vm.shoppinglists.removeProductFromList
import cz.ixlatia.app.vm.shoppinglists.fetchShoppingList
import cz.ixlatia.app.vm.shoppinglists.getProductErrorLambda
import cz.ixlatia.domain.common.Response
import utils.KeyboardHelper
import vm.ProductInfoUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.ProgressIndicatorHelper
import cz.ixlatia.common.lifecycle.viewBinding

class ShoppingListWhispererFragment : NavigationFragment() {

  /**
   * This flag is saved in onSaveInstanceState and restored in onCreate, so recreating the fragment
   * does not reopen the keyboard.
   */
  private var keyboardForced: Boolean = false
  private val navArgs: ShoppingListWhispererFragmentArgs by navArgs()
  /**
   * The view model is created with the list id from the navigation arguments, so those arguments
   * must be present the first time it is accessed.
   */
  private val viewModel by viewModel<ShoppingListWhispererViewModel> { parametersOf(navArgs.shoppingListId) }
  val binding by viewBinding(ScreenShoppingListWhispererBinding::bind)
  /**
   * The adapter is built when the fragment is constructed. Its callbacks reach viewModel only when
   * they run, not at that point.
   */
  val adapter: ShoppingListWhispererAdapter = ShoppingListWhispererAdapter(
    object : ShoppingListWhispererListener {
      override fun onShoppingListSelected(productId: Long, saleId: Long?) {
        val directions = AppDirections.ToProductDetailDirections(productId)
        // saleId is set only when it is non-null, while impressionId is always cleared.
        saleId?.run { directions.saleId = this }
        directions.impressionId = null
        navController.navigate(directions)
      }

      // Toggles the product: removes it when already in the selection, adds it otherwise
      override fun onShoppingListDeleted(productId: Long) {
        // A product counts as selected when its id is a key in the map, whatever its Boolean
        // value. A null map counts as not selected, so the tap adds the product.
        if (viewModel.productAddingStates.value?.containsKey(productId) == true) {
          viewModel.viewModelScope
            .launch { viewModel.removeProductFromList(productId) }
        } else {
          viewModel.viewModelScope
            .launch { viewModel.addProductToShoppingList(productId) }
        }
      }
    },
    object : ShoppingListWhispererAdapter.WhispererDataSource {
      // Each row gets its own LiveData. The product flow is mapped to product info and wrapped in
      // Response, and errors go to the view model's handler. The LiveData runs in the view model
      // scope, not the view lifecycle.
      override fun observeItem(productId: Long): LiveData<Response<ProductInfoUiModel>> =
        viewModel.productUseCase.getProductFlow(productId, categoryType = "normal")
          .productListDataFlow()
          .productInfoFlow()
          .responseWrapFlow()
          .catch(viewModel.getProductErrorLambda())
          .asLiveData(viewModel.viewModelScope.coroutineContext) as LiveData<Response<ProductInfoUiModel>>

      // This returns the view model's own selection map, so rows see the same state the toggle
      // callback checks.
      override fun observeSelection(): MutableLiveData<Map<Long?, Boolean?>> =
        @Suppress("UNCHECKED_CAST") (viewModel.productAddingStates as MutableLiveData<Map<Long?, Boolean?>>)
    })

  @LayoutRes
  override fun getLayoutResId(): Int? = R.layout.screen_shopping_list_whisperer

  override fun onVisibilityChanged(visible: Boolean) {
    ProgressIndicatorHelper.updateProgressIndicator(visible, requireContext(), this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On first creation the bundle is null, which leaves keyboardForced false so the keyboard
    // opens once.
    savedInstanceState?.run { keyboardForced = getBoolean(STATE_KEYBOARD_FORCED, false) }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(STATE_KEYBOARD_FORCED, keyboardForced)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.run {
      // Focus the search field and open the keyboard only the first time
      if (!keyboardForced) {
        keyboardForced = true
        editTextShoppingListWhispererSearch.run {
          requestFocus()
          // The show call is posted on the field itself, so it runs on the main thread 200 ms
          // after focus is requested.
          postDelayed({
            KeyboardHelper.show(context, this@ShoppingListWhispererFragment)
          }, 200)
        }
      }

      toolbar.setupWithNavController(findNavController())
      // This sets the button for whatever text the field holds now. Later edits update it through
      // the watcher.
      imgClearSearch.visibility =
        if (editTextShoppingListWhispererSearch.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
      editTextShoppingListWhispererSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // The full text is pushed on every change, including an empty string when the field is
          // cleared.
          viewModel.searchQuery.value = s.toString()
          imgClearSearch.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable?) {}
      })
      imgClearSearch.setOnClickListener {
        // Clearing the text fires onTextChanged, which resets searchQuery and hides this button.
        editTextShoppingListWhispererSearch.setText("")
      }

      recyclerViewWhisperer.run {
        addOnScrollListener(
          object : RecyclerView.OnScrollListener() {
            // This makes hideKeyboard run once per drag gesture. It is set on the first DRAGGING
            // state and reset when scrolling goes idle, while SETTLING leaves it unchanged.
            private var hideRequested = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
              when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                  hideRequested = false
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                  if (hideRequested.not()) {
                    hideKeyboard()
                    hideRequested = true
                  }
                }
              }
            }
          })
        // The name is qualified because, inside run, adapter would refer to the RecyclerView's own
        // property.
        adapter = this@ShoppingListWhispererFragment.adapter
      }
      txtSearchNoResults.text =
        getString(R.string.search_no_result_message_title).toSpannable()
    }
    // Each uiState emission is passed to s_2.I together with this fragment and both renderers.
    observe(viewModel.uiState) { uiState ->
      s_2.I(this, uiState, ShoppingListStateRenderer(this), UiStateRenderer(this))
    }

    // The list is loaded in the view model scope, so the request outlives the view. It is launched
    // again each time the view is recreated.
    viewModel.viewModelScope.launch {
      viewModel.fetchShoppingList()
    }
  }

  /**
   * The window starts with the keyboard hidden and pans rather than resizing when the keyboard
   * appears. The one-time opening in onViewCreated is done explicitly.
   */
  override val softInputMode: Int
    get() = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

  companion object {
    private const val STATE_KEYBOARD_FORCED = "state.keyboardForced"
  }
}
