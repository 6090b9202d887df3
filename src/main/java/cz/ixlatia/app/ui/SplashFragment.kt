/*
 * Shows the splash screen, waits for the app state from the activity-scoped view model, then
 * routes the user: restricted users go through SplashRestrictedZoneNavigator, a required update
 * starts the update check, and anyone else is sent to the destination from authDestination.
 * onResume, onViewCreated and onActivityResult share one UpdateChecker, and each asks its
 * updateManager for fresh update info and attaches a handler.
 */
package cz.ixlatia.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sezamo.app.databinding.ScreenSplashBinding
import cz.ixlatia.app.auth.AuthNavigation.authDestination
import cz.ixlatia.app.sync.FunctionConsumerPredicate
import cz.ixlatia.app.updater.RxFunctionAdapter
import cz.ixlatia.app.updater.UpdateInProgressHandler
import cz.ixlatia.app.updater.UpdateAvailableHandler
import cz.ixlatia.app.updater.UpdateChecker
import cz.ixlatia.app.vm.IxlatiaViewModel
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SplashFragment : NavigationFragment() {
    private val mainViewModel: IxlatiaViewModel by activityViewModel()
    private val countrySelectViewModel: CountrySelectViewModel by activityViewModel()
    /**
     * This is built on first use, which happens in onResume or onViewCreated while the fragment is
     * attached, so requireContext succeeds there.
     */
    private val updateChecker by lazy { UpdateChecker(requireContext(), this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return ScreenSplashBinding.inflate(inflater, container, false).root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super, and result codes other than OK and CANCELED do
        // nothing.
        if (requestCode == REQUEST_CODE_FOR_UPDATE) {
            when (resultCode) {
                // After the update flow returns OK, update info is fetched again and handled by
                // UpdateAvailableHandler, as for a required update below.
                Activity.RESULT_OK -> {
                    val checker = updateChecker
                    val task = checker.updateManager.appUpdateInfo
                    // The listener runs on the main thread once the info is there (at once if it already is)
                    task.addOnSuccessListener(RxFunctionAdapter(UpdateAvailableHandler(checker)))
                }
                // Cancelling the update flow finishes the host activity instead of going on to
                // navigation.
                Activity.RESULT_CANCELED -> requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val checker = updateChecker
        val task = checker.updateManager.appUpdateInfo
        // This runs on every resume, so returning from the background checks again for an update
        // that is already in progress.
        task.addOnSuccessListener(FunctionConsumerPredicate(UpdateInProgressHandler(checker)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(mainViewModel.appState) { applicationState ->
            if (applicationState.isLoading) {
                return@observe
            }
            val userRestrictedValue: Boolean = applicationState.isRestricted.what
            val userRestricted = userRestrictedValue
            if (userRestricted) {
                // The restricted check comes before both the update check and normal navigation.
                applicationState.isRestricted.handleIfNotHandled(SplashRestrictedZoneNavigator(this))
            } else {
                if (applicationState.isUpdateRequired) {
                    val checker = updateChecker
                    val task = checker.updateManager.appUpdateInfo
                    task.addOnSuccessListener(RxFunctionAdapter(UpdateAvailableHandler(checker)))
                    // This returns without navigating, so moving on is left to the update handler
                    // or to onActivityResult.
                    return@observe
                }

                // A null tenantId means no country is saved, so authDestination gets false for
                // this flag.
                val hasSavedCountry = countrySelectViewModel.countryPreferences.tenantId != null
                val destination = authDestination(applicationState.userState, hasSavedCountry)
                navigator().navigate(destination)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? IxlatiaActivity)?.binding?.tag?.also {
            // The tag view's visibility is set back to ORIGINAL_TAG. The safe cast and null checks
            // skip this if the host is another activity or the view is missing.
            it.visibility = ORIGINAL_TAG
        }
    }

    companion object {
        private const val REQUEST_CODE_FOR_UPDATE = 20
        private const val ORIGINAL_TAG = 0
    }
}
