/*
 * Email verification step that hands an optional code from the navigation arguments to its view
 * model and reacts to the hashed-mail state. While processing, a progress indicator is shown. On
 * success, it navigates to the auth dashboard in login state and passes the hash as "hashedEmail".
 * On error, it removes the indicator, goes to the same dashboard without a hash and shows an error
 * toast.
 */
package cz.ixlatia.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.auth.EmailVerificationViewModel
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.showErrorToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.ProgressIndicatorHelper.removeFragmentProgressIndicator
import app.ui2.ProgressIndicatorHelper.showFragmentProgressIndicator

class EmailVerificationFragment : NavigationFragment() {

    /**
     * The view model is created lazily on first access. The code is null when the fragment has no
     * arguments bundle.
     */
    private val viewModel by viewModel<EmailVerificationViewModel> {
        parametersOf(
            arguments?.let { EmailVerificationFragmentArgs.fromBundle(it) }?.code
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.screen_email_verification, container, false)
            ?: throw NullPointerException("rootView")
        return rootView as ConstraintLayout
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the activity's intent with an empty one, so later reads of
        // requireActivity().intent no longer see the data that launched the activity.
        requireActivity().intent = Intent()
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.hashedMailState.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success<*> -> {
                    // Success is expected to carry a String. Any other data type makes this cast
                    // throw.
                    val hash = it.requireData() as String
                    removeFragmentProgressIndicator(this@EmailVerificationFragment)
                    val navController = navController()
                    val action = ToAuthDashboardAction(AuthScreenState.LOGIN)
                    // The hash is added to the action's arguments before navigate, so the
                    // dashboard receives it together with the login state.
                    action.arguments.put("hashedEmail", hash)
                    navController.navigate(action)
                }
                is Resource.Processing -> {
                    showFragmentProgressIndicator(requireContext(), this@EmailVerificationFragment)
                }
                is Resource.Error -> {
                    removeFragmentProgressIndicator(this@EmailVerificationFragment)
                    navController().navigate(
                        ToAuthDashboardAction(AuthScreenState.LOGIN)
                    )
                    // The toast is shown after navigation has been requested, using this
                    // fragment's context.
                    it.showErrorToast(requireContext())
                }
            }
        }
    }

}
