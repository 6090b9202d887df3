/*
 * Hosts the app's navigation graph in one activity and routes deep links, login redirects, the
 * store shutdown notice and restricted-zone handling through the shared view model. Construction
 * installs a cart and premium action listener, and onCreate then wires navigation, screen-trace
 * recording and state observers in order. The navigation controller, screen trace monitor and view
 * binding are set in onCreate and used by every later callback. Per-fragment frame metrics start
 * on attach and are sent to Firebase Performance on detach of the same fragment tag.
 */
package cz.ixlatia.app.ui

import android.content.Context
import cartdata.buildCartUri
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import actions.AppActionListener
import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.checkout.model.ApplicationState
import app.deeplink.DeeplinkRegistry
import app.ui.ScreenTraceMonitor
import cart.CartMapper
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.util.Constants
import com.sezamo.app.R
import cz.ixlatia.app.AppNavDirections
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.notifications.LoadingStateHolder
import cz.ixlatia.app.vm.IxlatiaViewModel
import cz.ixlatia.app.vm.ShutdownFilter
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.common.ProductQuantity
import cz.ixlatia.common.config.Config
import org.koin.androidx.viewmodel.ext.android.viewModel
import tasks.ExecutorTask
import util.observeState
import app.ui.binding4.CardBinding

class IxlatiaActivity : BaseActivity() {

    var binding: CardBinding? = null
    private lateinit var screenTrace: ScreenTraceMonitor
    lateinit var navController: NavHostController
    private val viewModelLazy = viewModel<IxlatiaViewModel>()

    /**
     * Reads the Koin lazy on each access, so the view model is created on first use rather than at
     * construction.
     */
    val viewModel: IxlatiaViewModel get() = viewModelLazy.value

    init {
        // Runs at construction, before onCreate, so these methods rely on navController being set
        // by the time they are called; reading the lateinit earlier would throw.
        androidx.compose.animation.core.s_2.i = object : AppActionListener {
            override fun addToCart(productQuantity: ProductQuantity) {
                val uri = CartMapper.toCartItem(productQuantity).buildCartUri()
                // When buildCartUri yields null, nothing happens.
                if (uri != null) {
                    navController.navigate(uri)
                }
            }

            override fun invalidateChefHomepageData(storeId: Long) {
                viewModel.homepageRepository.invalidateChefHomepageData(storeId)
            }

            override fun onSaveClick() {
                AnalyticsTracker.trackPremiumClickDefault(PageSection.OTHER)
                navController.navigate(AppDirections.toPremium())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = CardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding

        screenTrace = ScreenTraceMonitor(this@IxlatiaActivity)

        val navHost =
            supportFragmentManager.findFragmentById(R.id.mainNavigationFragment) as NavHostFragment
        navController = navHost.navController as NavHostController
        // Only VIEW intents are treated as deep links; other launches go to the graph's start
        // destination.
        if (Intent.ACTION_VIEW == intent.action) {
            val deeplink = DeeplinkRegistry.createFromUrl("${intent.data}")
            // An unrecognised URL gives a null deeplink and so counts as requiring login; a
            // recognised one rewrites intent.data to its normalised uri.
            val requiresLogin = deeplink?.let {
                intent.data = it.uri
                // status 2 means the user is logged in
                if (it.ignoreIfLoggedIn && viewModel.authManager.run { synchronized(this) { state.state == 2 } }) {
                    // Swapping in an empty Intent drops the link, so handleDeepLink below finds
                    // nothing to open.
                    intent = Intent()
                }
                it.loginRequired
            } ?: true

            // A signed-out user on a login-only link gets the URL and the current time saved in
            // preferences, the intent cleared so it is not handled twice, and the login screen
            // shown.
            if (!viewModel.authManager.run { synchronized(this) { state.state == 2 } } && requiresLogin) {
                val redirectUri = "${intent.data}"
                val preferences = viewModel.eventTracker
                preferences.prefs.putString("login.redirectUri", redirectUri)
                preferences.prefs.putLong(System.currentTimeMillis(), "login.redirectUri.timestamp")
                intent = Intent()
                navController.navigate(AppNavDirections.ActionToAuthorize(AuthScreenState.LOGIN))
            }
            else {
                navController.handleDeepLink(intent)
            }
        }

        viewModel.storeConfig.observe(this) { optional ->
            optional.peek {
                // Here this is the receiver of the peek block, handed on as the Config.
                notifyShutdown(this)
            }
        }

        // A link stored while signed out opens once the login has gone on.
        navController.addOnDestinationChangedListener(LoginRedirectListener(this))
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.splashFragment) {
                // The binding is non-null from setContentView above until onDestroy.
                this.binding!!.fakeBackground.visibility = View.GONE
            }
        }

        // The false flag limits these callbacks to fragments directly in supportFragmentManager,
        // not nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Tag of the fragment whose trace is running; re-attaching a fragment with the same
            // tag does not start a second trace.
            var currentTag: String? = null
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentAttached(fm, f, context)

                if (f.tag != currentTag && screenTrace.screenTraceSupported) {
                    currentTag = f.tag
                    val monitor = screenTrace
                    if (!monitor.screenTraceSupported) {
                        throw IllegalArgumentException("Trying to record screen trace when it's not supported!")
                    }
                    val screenName = monitor.traceName
                    Log.d(ScreenTraceMonitor::class.java.name, "Recording screen trace $screenName")
                    // Adding the activity starts frame-time collection, and the trace is named by
                    // the monitor class name followed by traceName.
                    monitor.frameMetricsAggregator.add(monitor.activity)
                    val traceName = ScreenTraceMonitor::class.java.name + screenName
                    monitor.trace = FirebasePerformance.startTrace(traceName)
                }
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                // Only the detach of the traced tag ends the trace, so a detach of any other
                // fragment leaves it running.
                if (currentTag == f.tag) {
                    val monitor = screenTrace
                    val activeTrace = monitor.trace
                    if (activeTrace != null) {
                        // reset returns the frames gathered since add and clears the aggregator;
                        // entry 0 is read as a map from frame time to frame count.
                        val metrics = monitor.frameMetricsAggregator.reset()
                        var totalFrames = 0
                        var slowFrames = 0
                        var frozenFrames = 0
                        val frameDurations = metrics?.get(0)
                        if (frameDurations != null) {
                            for (index in 0 until frameDurations.size()) {
                                val frameTime = frameDurations.keyAt(index)
                                val frameCount = frameDurations.valueAt(index)
                                totalFrames += frameCount
                                // frames over 700 ms count as frozen, over 16 ms as slow
                                if (frameTime > 700) {
                                    frozenFrames += frameCount
                                }
                                if (frameTime > 16) {
                                    slowFrames += frameCount
                                }
                            }
                        }
                        // Zero counts are left out, so a trace may carry fewer than three metrics.
                        if (totalFrames > 0) {
                            activeTrace.putMetric(Constants.CounterNames.FRAMES_TOTAL.toString(), totalFrames.toLong())
                        }
                        if (slowFrames > 0) {
                            activeTrace.putMetric(Constants.CounterNames.FRAMES_SLOW.toString(), slowFrames.toLong())
                        }
                        if (frozenFrames > 0) {
                            activeTrace.putMetric(Constants.CounterNames.FRAMES_FROZEN.toString(), frozenFrames.toLong())
                        }
                        val screenName = monitor.traceName
                        val traceName = ScreenTraceMonitor::class.java.name + screenName
                        Log.d(
                            ScreenTraceMonitor::class.java.name,
                            "sendScreenTrace $screenName, name: $traceName, total_frames: $totalFrames" +
                                ", slow_frames: $slowFrames, frozen_frames: $frozenFrames"
                        )
                        // Stopping the trace is what sends it with the metrics put above.
                        activeTrace.stop()
                    }
                }
            }
        }, false)

        viewModel.performanceMonitoringEnabled.observe(this) { enabled ->
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(enabled!!)
        }

        observeState(this, viewModel.appState) {
            val state = it as ApplicationState
            // Pushes wait for the app to have loaded (IxlatiaMessagingService)
            LoadingStateHolder.loadingSubject.onNext(!state.isLoading)
            if (!state.isLoading) {
                // handleIfNotHandled makes the restricted-zone navigation run once per state
                // value, even when later emissions repeat it.
                state.isRestricted.handleIfNotHandled(RestrictedZoneNavigator(this))
            }
        }
    }

    /** Shows the shutdown notice of the store config unless it is off or was already shown. */
    private fun notifyShutdown(config: Config) {
        // A null result from the filter means no dialog; otherwise the result goes to the dialog
        // handler.
        ShutdownFilter(viewModel)(config)?.let(ShutdownDialogHandler(this))
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity no longer references its view tree.
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Queues a task on the analytics executor on every resume.
        AnalyticsTracker.executor.execute(ExecutorTask(1))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Links arriving while the activity already runs go straight to navigation, without the
        // login check and redirect saving done in onCreate.
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            navController.handleDeepLink(intent)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
