/*
 * Bottom sheet that confirms removal of the card passed in its navigation arguments. It shows the
 * card's issuer, spaced number and logo, and the remove button asks CardListViewModel to delete
 * the card by id. The cardsLiveData observer swaps the card details for a ConfirmationResultView
 * with an animated transition. On success it shows a success model and schedules DismissDialogTask
 * after dismissDelay; on error it shows an error model and the sheet stays open. onDestroy cancels
 * and clears any pending timer.
 */
package cz.ixlatia.app.ui.profile.cardList

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.ConfirmationResultView
import cz.ixlatia.app.vm.profile.cardList.CardListViewModel
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.makeInvisible
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.ScreenDeleteCardDialogBinding
import java.util.Timer

class DeleteCardDialogFragment : BaseBindingBottomSheet() {

    private var _binding: ScreenDeleteCardDialogBinding? = null
    private val binding: ScreenDeleteCardDialogBinding
        get() = _binding!!

    private val viewModel: CardListViewModel by viewModel()
    private val navArgs: DeleteCardDialogFragmentArgs by navArgs()
    /**
     * Length in milliseconds of the transition between the card details and the result view.
     */
    private val animationDuration = 350L
    /**
     * Delay in milliseconds between a successful removal and the scheduled dismissal.
     */
    private val dismissDelay = 2_000L

    /**
     * Kept so a repeated success can replace the pending dismissal and onDestroy can stop it.
     */
    private var dismissTimer: Timer? = null

    override fun inflateContent(inflater: LayoutInflater, parent: FrameLayout): View {
        _binding = ScreenDeleteCardDialogBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cardVo = navArgs.paymentCard
        val benefitsScreen = binding

        benefitsScreen.removeCardButton.setOnClickListener {
            viewModel.removeCard(cardVo.id)
        }

        benefitsScreen.cancelButton.setOnClickListener {
            dismiss()
        }

        benefitsScreen.cardIssuer.text = cardVo.issuer
        benefitsScreen.cardNumber.text = with(cardVo.number) {
            // Needs at least four characters or substring throws; for example "12345678" becomes
            // "1234 5678".
            substring(0, 4) + " " + substring(4)
        }
        benefitsScreen.cardIssuerIcon.loadImageWithDefaults(cardVo.logo, size = ImageSize.LIST)

        viewModel.cardsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    binding.result.model =
                        ConfirmationResultView.Model(
                            mode = ConfirmationResultView.Mode.SUCCESS,
                            title = getString(R.string.card_list_remove_dialog_success_title),
                            subtitle = getString(R.string.card_list_remove_dialog_success_subtitle)
                        )

                    // Must start before the visibility changes below so both changes are animated
                    // over animationDuration.
                    TransitionManager.beginDelayedTransition(
                        binding.root,
                        AutoTransition().setDuration(animationDuration)
                    )
                    binding.cardInfoWrapper.makeInvisible()
                    binding.result.show()

                    // Cancelling first leaves only one pending dismissal if success is delivered
                    // more than once.
                    dismissTimer?.cancel()
                    // A non-daemon timer; the task runs on the timer's own background thread once
                    // dismissDelay has passed.
                    dismissTimer = Timer("DismissTimer", false).also {
                        it.schedule(DismissDialogTask(this), dismissDelay)
                    }
                }

                is Resource.Error -> {
                    binding.result.model =
                        ConfirmationResultView.Model(
                            mode = ConfirmationResultView.Mode.ERROR,
                            title = getString(R.string.card_list_remove_dialog_error_title),
                            subtitle = getString(R.string.card_list_remove_dialog_error_subtitle)
                        )

                    TransitionManager.beginDelayedTransition(
                        binding.root,
                        AutoTransition().setDuration(animationDuration)
                    )
                    binding.cardInfoWrapper.makeInvisible()
                    // No timer is started here, so after an error the sheet stays until the user
                    // cancels it.
                    binding.result.show()
                }

                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending dismissal so the task does not run after the fragment is destroyed.
        dismissTimer?.cancel()
        dismissTimer = null
        _binding = null
    }

}
