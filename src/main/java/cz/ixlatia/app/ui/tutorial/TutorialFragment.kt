/*
 * Runs the onboarding screen: a ViewPager2 shows pages from OnboardingTutorialViewModel through
 * TutorialAdapter, and buttons lead to login, registration, a guest-login bottom sheet and a
 * language selector sheet. The view binding is built by hand in onCreateView, used in
 * onViewCreated, the click handlers and the analytics code, and cleared in onDestroyView. Anything
 * reading binding!! must therefore run while the view exists. Live data from both view models is
 * observed with the view lifecycle through observer classes that receive this fragment. Guest
 * login dialog results arrive through a fragment result listener registered in onCreate. Analytics
 * events carry the current page's tracking id and are skipped when that id is null.
 */
package cz.ixlatia.app.ui.tutorial

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding4.FragmentTutorialBinding
import app.ui.binding4.LanguageItemBinding
import com.google.android.material.button.MaterialButton
import com.rd.PageIndicatorView
import com.sezamo.app.R
import cz.ixlatia.app.AppNavDirections
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.auth.AuthViewModel
import cz.ixlatia.app.vm.tutorial.OnboardingTutorialViewModel
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.common.configproviders.LocaleProvider
import cz.ixlatia.framework.base.BaseLayoutFragment
import util.LocaleIconResolver
import org.koin.androidx.viewmodel.ext.android.viewModel
import transformers.TutorialPageTransformer
import androidx.viewbinding.ViewBindings
import java.util.Locale

class TutorialFragment : BaseLayoutFragment() {

    companion object {
        /**
         * Request key shared with the guest login dialog. Results posted under it on the parent
         * fragment manager reach guestLoginResultListener.
         */
        private const val DIALOG_ACTION_KEY = "guest_login_dialog_action"
    }

    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    var binding: FragmentTutorialBinding? = null

    /**
     * Lazy and held by the fragment, so one adapter instance outlives view recreation and is
     * reattached to each new pager.
     */
    internal val adapter: TutorialAdapter by lazy { TutorialAdapter() }
    internal val tutorialViewModel: OnboardingTutorialViewModel by viewModel()
    internal val authViewModel: AuthViewModel by viewModel()

    /**
     * Resolved once when the fragment is constructed. The language selector label shows this
     * value, not one read at each view creation.
     */
    private val locale: Locale = LocaleProvider.resolveDefault()

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback by lazy {
        FragmentPageChangeListener(this)
    }

    private val guestLoginResultListener: FragmentResultListener by lazy { GuestLoginResultListener(this) }

    /**
     * Reads the pager position, so it throws if called after onDestroyView, when binding is null.
     */
    fun getCurrentPageLabel(): String? {
        return tutorialViewModel.getTrackingIdAt(binding!!.pager.currentItem)
    }

    override fun trackScreenView() {
        super.trackScreenView()
        // No screen-view event is sent for a page without a tracking id, while the base tracking
        // in super has already run.
        val label = tutorialViewModel.getTrackingIdAt(binding!!.pager.currentItem) ?: return

        AnalyticsTracker.dispatchEvent(
            AnalyticsEventType.OnboardingScreenView,
            EventExtras(
                hashMapOf<String, Any?>(
                    "label" to label,
                    "screenViewData" to ScreenView(15, ScreenId.Onboarding, "Onboarding"),
                ),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner. Results are delivered once the fragment
        // is at least started, and the listener is removed when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(
            DIALOG_ACTION_KEY,
            this,
            guestLoginResultListener,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.screen_tutorial, container, false)
        val layout = view as ConstraintLayout
        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.guestLogin
        val guestLogin = ViewBindings.findChildViewById<MaterialButton>(view, R.id.guestLogin)
        if (guestLogin != null) {
            missingId = R.id.includeLanguageSelector
            val languageSelectorView = ViewBindings.findChildViewById<View>(view, R.id.includeLanguageSelector)
            if (languageSelectorView != null) {
                // The included layout is bound as its own LanguageItemBinding and stored inside
                // the fragment binding.
                val languageSelector = LanguageItemBinding.bind(languageSelectorView)
                missingId = R.id.indicator
                val indicator = ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.indicator)
                if (indicator != null) {
                    missingId = R.id.login
                    val login = ViewBindings.findChildViewById<MaterialButton>(view, R.id.login)
                    if (login != null) {
                        missingId = R.id.pager
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                        if (pager != null) {
                            missingId = R.id.register
                            val register = ViewBindings.findChildViewById<MaterialButton>(view, R.id.register)
                            if (register != null) {
                                binding = FragmentTutorialBinding(
                                    layout,
                                    guestLogin,
                                    languageSelector,
                                    indicator,
                                    login,
                                    pager,
                                    register,
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first child not found, e.g. R.id.pager when guestLogin, the
        // selector, indicator and login exist but the pager does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives longer than the view, so it is detached before the binding is dropped,
        // releasing the old pager.
        binding?.pager?.adapter = null
        binding = null
    }

    /**
     * binding!! fails unless onCreateView built the binding. The with block makes the binding's
     * views addressable by name.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        super.onViewCreated(view, savedInstanceState)

        tutorialViewModel.pages.observe(viewLifecycleOwner, PagesResourceObserver(this@TutorialFragment))
        tutorialViewModel.guestLoginEnabled.observe(viewLifecycleOwner, GuestLoginVisibilityObserver(this@TutorialFragment))
        authViewModel.resultLiveData.observe(viewLifecycleOwner, AuthResultObserver(this@TutorialFragment))

        pager.adapter = adapter
        pager.setPageTransformer(TutorialPageTransformer.instance)
        // The lazy callback is a single instance across view recreations.
        pager.registerOnPageChangeCallback(pageChangeCallback)

        login.setOnClickListener {
            trackOnboardingClick(TutorialEvent.Login)
            findNavController().navigate(AppNavDirections.ActionToAuthorize(AuthScreenState.LOGIN))
        }

        register.setOnClickListener {
            openRegistration()
        }

        guestLogin.setOnClickListener {
            trackOnboardingClick(TutorialEvent.GuestLogin)
            val currentDestinationId = findNavController().currentDestination?.id
            // Navigates only while the tutorial is the current destination. A second tap after the
            // sheet has opened therefore does not try to navigate from the wrong destination.
            if (currentDestinationId != null && currentDestinationId == R.id.tutorialFragment) {
                findNavController().navigate(R.id.toGuestLoginBottomSheet)
            }
        }

        includeLanguageSelector.root.setOnClickListener {
            val navController = findNavController()
            // The map always holds restartApp as false, so the bundle always carries restartApp as
            // false.
            val arguments = HashMap<String, Any>()
            arguments["restartApp"] = false
            val bundle = Bundle()
            if (arguments.containsKey("restartApp")) {
                bundle.putBoolean("restartApp", arguments["restartApp"] as Boolean)
            }
            navController.navigate(R.id.toLanguageSelectorBottomSheet, bundle, null, null)
        }

        // Flag and name resources come from the language and country of the locale captured at
        // construction.
        val languageInfo = LocaleIconResolver.languageOf(locale.language, locale.country)
        (includeLanguageSelector.languageFlag as AppCompatImageView).setImageResource(languageInfo.flagResId)
        (includeLanguageSelector.languageName as TextView).setText(languageInfo.nameResId)
    }

    private fun trackOnboardingClick(event: TutorialEvent) {
        // The click event is dropped, not sent without a label, when the current page has no
        // tracking id. The callers' navigation still happens.
        val label = getCurrentPageLabel() ?: return

        AnalyticsTracker.dispatchEvent(
            AnalyticsEventType.OnboardingClick,
            EventExtras(
                hashMapOf<String, Any?>(
                    "label" to label,
                    "category" to "Onboarding",
                    "action" to "button_click",
                    "event_name" to event.eventName,
                    "auth_method" to null,
                ),
            ),
        )
    }

    /**
     * Internal, so code in the module can start registration with the same tracking as the
     * register button.
     */
    internal fun openRegistration() {
        trackOnboardingClick(TutorialEvent.Registration)
        findNavController().navigate(AppNavDirections.ActionToAuthorize(AuthScreenState.REGISTER))
    }
}
