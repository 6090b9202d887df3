/*
 * Navigation arguments supply the title, the action list and the ids passed to the follow-up
 * screens. Taps come back through actionListener, which does one of three things: navigates
 * onward, posts a category deeplink to the activity-scoped view model, or returns the action
 * through ShoppingListActionBundleMapper. The binding is created in inflateContent and must exist
 * before onViewCreated reads it.
 */
package cz.ixlatia.app.ui.shoppinglists.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import com.sezamo.app.databinding.DialogShoppingListActionsBinding
import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.utils.setResultAndPop
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import app.deeplink.DeeplinkRegistry
import app.deeplink.CategoryDeeplink
import app.deeplink.QueryParam
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Bottom sheet listing the actions passed in nav args. Rename, routine and find-similar (the product's category) are
 * handled here. Any other action is returned to the caller as a fragment result, and the sheet is
 * popped.
 */
class ShoppingListActionsBottomSheetDialog: BaseBindingBottomSheet() {

    private val args by navArgs<ShoppingListActionsBottomSheetDialogArgs>()

    /**
     * Activity-scoped, so the posted uri reaches observers that outlive this sheet.
     */
    private val viewModel: PaymentUriViewModel by activityViewModel()

    private val actionListener = object : ShoppingListActionListener {
        override fun onActionSelected(vo: ShoppingListActionVo) {
            // Only the else branch pops the sheet. Rename and routine navigate away from it, and
            // find-similar leaves it open.
            when (vo) {
                ShoppingListActionVo.RENAME -> {
                    findNavController().navigate(
                        ToShoppingListActionRename(
                            args.shoppingListId,
                            args.shoppingListName,
                            args.repeatDay
                        )
                    )
                }
                // Converting to a routine needs only the repeat day and the list id; the list name
                // is not passed.
                ShoppingListActionVo.CONVERT_TO_ROUTINE -> {
                    findNavController().navigate(
                        ToPelleVikDialog(
                            args.repeatDay,
                            args.shoppingListId
                        )
                    )
                }
                ShoppingListActionVo.PRODUCT_FIND_SIMILAR -> {
                    // The category id is sent as text. If createByType or its uri yields null,
                    // nothing is posted and the tap has no visible effect.
                    DeeplinkRegistry.createByType(
                        deeplinkType = CategoryDeeplink.type,
                        params = mapOf(QueryParam.CATEGORY_ID to args.productCategoryId.toString())
                    )?.uri?.let { url ->
                        viewModel.postUri(false, url)
                    }
                }
                else -> setResultAndPop(ShoppingListActionBundleMapper(), vo)
            }
        }
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        layout: FrameLayout,
    ): View {
        // Kept in a field because onViewCreated fills it in after this method has returned.
        val binding = DialogShoppingListActionsBinding.inflate(inflater, layout, false)
        this.binding = binding
        return binding.root
    }

    private var binding: DialogShoppingListActionsBinding? = null

    /**
     * Clears the reference set in inflateContent so the fragment no longer holds the inflated
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! depends on inflateContent having run first during view creation.
        binding!!.apply {
            txtTitle.text = args.title
            // args.actions is copied into a list for submitList. A new adapter is built each time
            // the view is created.
            recyclerView.adapter = ShoppingListActionsAdapter(actionListener).apply { submitList(args.actions.toList()) }
        }
    }

}
