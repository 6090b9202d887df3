/*
 * This bottom sheet lets the user pick a weekday for a shopping list's routine, confirm it, or
 * clear a routine that is already set. The nav args seed the view model with the current day and
 * the list id. Tapping a row only updates the view model's UI state, while the confirm and cancel
 * buttons call saveShoppingRoutine. Each collected UI state rebuilds the day rows from the
 * selected day. A success signal in that state sets a ShoppingRoutineResult and pops back.
 */
package cz.ixlatia.app.ui.shoppinglists.routines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sezamo.app.R
import cz.ixlatia.app.utils.setResultAndPop
import cz.ixlatia.app.vm.shoppinglists.PelleVikViewModel
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import cz.ixlatia.framework.showUiStateErrorDialog
import databinding.DialogShoppingRoutinesBinding
import flows.collectWithLifecycle
import kotlinx.coroutines.flow.update
import app.ui2.ProgressIndicatorHelper.updateProgressIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pellevik.PelleVikDayVo
import androidx.compose.animation.core.s_2

class PelleVikBottomSheetDialog : BaseBindingBottomSheet() {

    private var binding: DialogShoppingRoutinesBinding? = null

    private val navArgs by navArgs<RoutinesBottomSheetDialogArgs>()
    internal val viewModel by viewModel<PelleVikViewModel> {
        parametersOf(navArgs.selectedDay, navArgs.shoppingListId)
    }
    /**
     * Selecting a row changes only selectedDay in the UI state, and nothing is saved until the
     * confirm button is pressed.
     */
    private val adapter =
        DaysAdapter { day ->
            viewModel.mutableUiState.update {
                it.copy(selectedDay = day)
            }
        }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: FrameLayout,
    ): View {
        binding = DialogShoppingRoutinesBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    /**
     * The binding is dropped here, so the binding!! below is only valid between inflateContent and
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let {
            // The sheet opens fully expanded, and with skipCollapsed set a downward drag hides it
            // instead of stopping at a collapsed height.
            it.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        binding!!.apply {
            // Cancelling a routine is only possible when one is already set
            btnCancelShoppingRoutine.apply {
                isEnabled = navArgs.selectedDay != ShoppingListSettingsDayOfWeek.UNDEFINED
                if (navArgs.selectedDay != ShoppingListSettingsDayOfWeek.UNDEFINED) {
                    // The red text appears only when a routine exists, and otherwise the button
                    // keeps its default color and stays disabled.
                    setTextColor(ContextCompat.getColor(context, R.color.ds_red_60))
                }
                setOnClickListener {
                    viewModel.saveShoppingRoutine(ShoppingListSettingsDayOfWeek.UNDEFINED)
                }
            }
            btnConfirmShoppingRoutine.setOnClickListener {
                // This saves whatever day is in the current UI state, which row taps keep up to
                // date.
                viewModel.saveShoppingRoutine(viewModel.uiState.value.selectedDay)
            }
            recyclerViewDays.adapter = adapter

            collectWithLifecycle(viewModel.uiState) { uiState ->
                s_2.G(
                    this@PelleVikBottomSheetDialog,
                    uiState,
                    { isLoading ->
                        updateProgressIndicator(isLoading, requireContext(), this@PelleVikBottomSheetDialog)
                    },
                    { state ->
                        val selectedDay = state.selectedDay

                        // Every enum value except UNDEFINED becomes a row, giving seven rows in
                        // the enum's declaration order. At most one row is selected, and none is
                        // selected when selectedDay is UNDEFINED.
                        val items =
                            ShoppingListSettingsDayOfWeek.values()
                                .filterNot { shoppingListSettingsDayOfWeek ->
                                    shoppingListSettingsDayOfWeek == ShoppingListSettingsDayOfWeek.UNDEFINED
                                }
                                .map { dayOfWeek ->
                                    PelleVikDayVo(
                                        dayOfWeek = dayOfWeek,
                                        isSelected = selectedDay == dayOfWeek,
                                    )
                                }

                        adapter.submitList(items)

                        // The result is set and the sheet popped only when navigateBackOnSuccess
                        // is non-null, and only through its handleIfNotHandled block.
                        state.navigateBackOnSuccess?.handleIfNotHandled {
                            setResultAndPop(ShoppingRoutineResult(), true)
                        }
                    },
                    { error -> error.showUiStateErrorDialog(requireContext()) {} },
                )
            }
        }
    }
}
