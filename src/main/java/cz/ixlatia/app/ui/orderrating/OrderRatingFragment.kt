/*
 * Drives the order rating screen. It builds its view model from the navigation arguments, feeds
 * every rating and note edit into the view model's rating state subject, and draws the view
 * model's load result and rating state back into the views. Rating views push grade changes, and
 * note inputs push distinct text through LiveData tied to the view lifecycle. Each edit copies the
 * current RatingPageState so the other fields survive. Submitting hands the returned LiveData to
 * ResourceObserver, which handles progress, errors and navigation to the confirmation.
 */
package cz.ixlatia.app.ui.orderrating

import cz.ixlatia.app.NavGraphDirections
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionInflater
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import com.sezamo.app.databinding.ScreenOrderRatingBinding
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.components.rate.RateView
import cz.ixlatia.app.vm.orderrating.OrderRatingViewModel
import ratingstate.RatingPageState
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.ProgressIndicatorHelper
import xl.RateGrade
import util.toGradeValue

class OrderRatingFragment : NavigationFragment() {

    /**
     * Created lazily on first access. The order id, hash and rating from the navigation arguments
     * become the view model's parameters, and requireArguments throws if the fragment was opened
     * without arguments.
     */
    val viewModel: OrderRatingViewModel by viewModel {
        val args = OrderRatingFragmentArgs.fromBundle(requireArguments())
        parametersOf(args.orderId, args.orderHash, args.orderRating)
    }

    private var _binding: ScreenOrderRatingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        const val NO_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same move transition is used for entering and returning shared elements.
        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.move)
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment machinery adds the returned
        // root itself.
        return ScreenOrderRatingBinding.inflate(inflater, container, false).also { view -> _binding = view }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after its view is destroyed. Any later use
        // of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, navController, null)

        binding.submitRating.setOnClickListener {
            // Each click starts a new submission. Its observer removes itself once a result other
            // than Processing arrives.
            val result = viewModel.submitRating()
            result.observe(viewLifecycleOwner, ResourceObserver(result, this))
        }

        binding.submitComplaint.setOnClickListener { onSubmitComplaintClicked() }

        binding.orderRating.setOnChangeListener(object : RateView.OnChangeListener {
            override fun onValueChanged(rateGrade: RateGrade) {
                // Each change copies the current state and pushes it back, so the other fields are
                // kept. The cast requires the subject to already hold a RatingPageState.
                viewModel.ratingStateSubject.let { subject ->
                    (subject.value as RatingPageState).copy(orderRating = rateGrade.toGradeValue()).let(subject::onNext)
                }
            }
        })

        binding.deliveryRating.setOnChangeListener(object : RateView.OnChangeListener {
            override fun onValueChanged(rateGrade: RateGrade) {
                // Same copy-and-push as the order rating listener, but it updates the delivery
                // grade.
                viewModel.ratingStateSubject.let { subject ->
                    (subject.value as RatingPageState).copy(deliveryRating = rateGrade.toGradeValue()).let(subject::onNext)
                }
            }
        })

        (app.binding2.TextViewAfterTextChangeObservable(binding.orderRatingNoteInput).map { it.editable.toString() }).distinctUntilChanged().toLiveData(BackpressureStrategy.LATEST).observe(viewLifecycleOwner) { value ->
            viewModel.ratingStateSubject.let { subject ->
                (subject.value as RatingPageState).copy(orderNote = value).let(subject::onNext)
            }
        }

        (app.binding2.TextViewAfterTextChangeObservable(binding.deliveryRatingNoteInput).map { it.editable.toString() }).distinctUntilChanged().toLiveData(BackpressureStrategy.LATEST).observe(viewLifecycleOwner) { value ->
            viewModel.ratingStateSubject.let { subject ->
                (subject.value as RatingPageState).copy(deliveryNote = value).let(subject::onNext)
            }
        }

        // On Error, the screen shows a snackbar and then navigates up. On Success, it updates the
        // complaint button and the layout state.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Processing -> {
                    ProgressIndicatorHelper.showFragmentProgressIndicator(requireContext(), this)
                }
                is Resource.Error -> {
                    ProgressIndicatorHelper.removeFragmentProgressIndicator(this)

                    Snackbar.make(requireView(), resource.errorMessageFor(this), Snackbar.LENGTH_SHORT).show()

                    navController.navigateUp()
                }
                is Resource.Success -> {
                    ProgressIndicatorHelper.removeFragmentProgressIndicator(this)

                    val data = resource.requireData()

                    binding.apply {
                        // The complaint button is enabled only when the loaded data reports a
                        // complaint.
                        submitComplaint.isEnabled = data.hasComplaint

                        val constraintId = if (data.hasComplaint) R.id.withComplaint else R.id.noComplaint
                        // Skips the transition when the motion layout is already in the target
                        // state, so the animation is not restarted.
                        if (contentContainer.currentState != constraintId) {
                            contentContainer.transitionToState(constraintId)
                        }
                    }
                }
                else -> Unit
            }
        }

        viewModel.ratingStateLiveData.observe(viewLifecycleOwner) { data ->
            binding.apply {
                // Maps stored grade numbers to grades. For example, 0 shows VERY_POSITIVE and 3
                // shows VERY_NEGATIVE, and any other value shows NOT_SELECTED.
                orderRating.setValue(when (data.orderRating) {
                    1 -> RateGrade.POSITIVE
                    2 -> RateGrade.NEGATIVE
                    0 -> RateGrade.VERY_POSITIVE
                    3 -> RateGrade.VERY_NEGATIVE
                    else -> RateGrade.NOT_SELECTED
                })
                deliveryRating.setValue(when (data.deliveryRating) {
                    1 -> RateGrade.POSITIVE
                    2 -> RateGrade.NEGATIVE
                    0 -> RateGrade.VERY_POSITIVE
                    3 -> RateGrade.VERY_NEGATIVE
                    else -> RateGrade.NOT_SELECTED
                })
            }
        }
    }

    private fun onSubmitComplaintClicked() {
        // Opens the complaint flow for the same order through a global navigation action.
        NavGraphDirections.actionGlobalOrderComplaintNavGraph(
            orderId = viewModel.orderId
        ).let(navController::navigate)
    }
}
