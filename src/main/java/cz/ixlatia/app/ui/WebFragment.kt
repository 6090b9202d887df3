/*
 * Shows a web page from navigation arguments in a WebView, with a toolbar and a progress bar.
 * onCreateView inflates the layout into a FourViewBinding, where second is the toolbar, third the
 * progress bar and fourth the WebView, and then configures the WebView clients. onViewCreated
 * either clears the cache and cookies or loads the URL with its headers. Pages call back through a
 * JavaScript bridge named "android", whose handlers read a product id and navigate on the main
 * thread. Every requiredBinding access needs onCreateView to have run first, and it fails again
 * once onDestroy clears the binding.
 */
package cz.ixlatia.app.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.sezamo.app.R
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import cz.ixlatia.app.ui.utils.ProgressBarAnimation
import cz.ixlatia.app.vo.WebViewHeader
import cz.ixlatia.common.disableWebViewLongClick
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONException
import org.json.JSONObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding4.FourViewBinding

class WebFragment : NavigationFragment() {

    companion object Helpers {
        private fun isValidHttpUrl(url : String?) : Boolean {
            return if (!url.isNullOrEmpty()) try {
                val host = url.toHttpUrl().host
                host.isNotEmpty() && host.contains(".")
            } catch (ex: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                false
            } else false
        }

        /**
         * Each header becomes a key-to-value entry, and when keys repeat, associate keeps the last
         * value; null headers give an empty map.
         */
        private fun headersToMap(args : WebFragmentArgs) : Map<String,String> {
            val headers = args.headers?.associate {
                it.key to it.value
            }
            return headers ?: emptyMap()
        }
    }

    /**
     * Set in onCreateView and cleared only in onDestroy, not when the view is destroyed.
     */
    private var binding: FourViewBinding? = null
    /**
     * Applied to the WebView in onLayoutInflated after truncation to Int, so 12.9 becomes 12.
     */
    var scrollY = 0f

    /**
     * Works together with onCreateMenu, which clears the menu, so this screen adds no toolbar
     * items.
     */
    init {
        hasMenu = true
    }

    /**
     * The non-null view binding.
     *
     * @throws IllegalArgumentException if fragment's view is not created yet or it's destroyed.
     */
    val requiredBinding get() = requireNotNull(binding)

    /**
     * Uses the controller that owns this fragment's view rather than the activity's host;
     * requireView throws if there is no view yet.
     */
    override fun createNavController(): NavController = Navigation.findNavController(requireView())

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    /**
     * Left empty because screen views are reported from onPageFinished, with the page title as an
     * extra.
     */
    override fun trackScreenView() {
    }

    /**
     * Called from onCreateView right after the binding is built, so each cast of second, third and
     * fourth matches the views found there.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onLayoutInflated() {
        (requiredBinding.fourth as WebView).webViewClient = object : WebViewClient() {
            // Callbacks that arrive while the fragment is below STARTED are ignored; an empty or
            // null page title falls back to the app name.
            override fun onPageFinished(view: WebView, url: String) {
                if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                AnalyticsTracker.notifyListeners(ScreenId.WebView, this, EventExtras(hashMapOf("screenTitle" to view.title)))
                val title = view.title
                if (title.isNullOrEmpty()) {
                    setActionBarTitle(getString(R.string.app_name))
                } else {
                    setActionBarTitle(title)
                }
            }
        }

        (requiredBinding.fourth as WebView).webChromeClient = object : WebChromeClient() {

            // Side length in pixels of the transparent bitmap that replaces the default video
            // poster.
            private val posterSize = 200

            override fun getDefaultVideoPoster(): Bitmap? {
                return (ResourcesCompat.getDrawable(requireContext().resources, android.R.drawable.screen_background_light_transparent, null) as ColorDrawable).toBitmap(posterSize, posterSize, Bitmap.Config.ARGB_8888)
            }

            // A bar that is GONE is shown while progress is below 100, and each update animates
            // from the bar's current value to the new one. At 100 the bar is hidden and reset to
            // 0, so the next page starts from empty. For example, 30 followed by 100 animates
            // toward 100 and then hides the bar.
            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                if (progress < 100 && (requiredBinding.third as ContentLoadingProgressBar).visibility == View.GONE) (requiredBinding.third as ContentLoadingProgressBar).visibility = View.VISIBLE
                val pb = requiredBinding.third as ContentLoadingProgressBar
                with(ProgressBarAnimation(pb, pb.progress.toFloat(), progress.toFloat())) {
                    interpolator = DecelerateInterpolator(2.0f)
                    pb.startAnimation(this)
                }
                if(progress == 100 && pb.visibility == View.VISIBLE) {
                    pb.visibility = View.GONE
                    pb.progress = 0
                }
            }

            // The action bar title is overwritten only when the toolbar has no title or the
            // received title is empty.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                if ((requiredBinding.second as Toolbar).title == null || title.isEmpty()) requireAppCompatActivity().supportActionBar?.title = title
            }
        }

        (requiredBinding.fourth as WebView).setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Downloads are handed to any app that handles ACTION_VIEW for the URL; if there is
            // none, the failure is recorded and the download is dropped.
            try {
                startActivity(i)
            } catch (ex: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        (requiredBinding.fourth as WebView).settings.javaScriptEnabled = true
        (requiredBinding.fourth as WebView).settings.domStorageEnabled = true
        (requiredBinding.fourth as WebView).addJavascriptInterface(JsBridge(), "android")

        (requiredBinding.fourth as WebView).scrollY = scrollY.toInt()
        (requiredBinding.fourth as WebView).disableWebViewLongClick()
    }

    /**
     * An invalid URL navigates up instead of loading. Any exception thrown here, including from
     * argument parsing, is recorded and swallowed.
     */
    fun loadContent() {
        try {
            val args = WebFragmentArgs.fromBundle(requireArguments())
            if (!isValidHttpUrl(args.url)) {
                createNavController().navigateUp()
            } else {
                args.title.let {
                    // A null, empty or "default" title keeps the current one; plus signs become
                    // spaces, so "Gift+cards" becomes "Gift cards".
                    if (it != null && it != "default" && it.isNotEmpty()) setActionBarTitle(it.replace("\\+".toRegex(), " "))
                }
                (requiredBinding.fourth as WebView).loadUrl(checkNotNull(args.url), headersToMap(args))
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    private fun setActionBarTitle(title: String) {
        requireAppCompatActivity().supportActionBar?.title = title
    }

    /**
     * The four views are looked up in a fixed order, and the first one missing is named in a
     * NullPointerException. The app bar only has to exist and is not stored in the binding. When
     * every view is present, the binding is built and configured before the root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.screen_webview, container, false)

        val appBarLayout: AppBarLayout? = rootView.findViewById<AppBarLayout>(R.id.appBarLayout)
        val toolbar: Toolbar? = rootView.findViewById<Toolbar>(R.id.toolbar)
        val progressBar: ContentLoadingProgressBar? = rootView.findViewById<ContentLoadingProgressBar>(R.id.webLoadingProgress)
        val webView: WebView? = rootView.findViewById<WebView>(R.id.webView)
        val missingId = when {
            appBarLayout == null -> R.id.appBarLayout
            toolbar == null -> R.id.toolbar
            progressBar == null -> R.id.webLoadingProgress
            webView == null -> R.id.webView
            else -> {
                binding = FourViewBinding(
                    rootView as ConstraintLayout,
                    toolbar,
                    progressBar,
                    webView,
                    1)
                onLayoutInflated()
                return requiredBinding.asConstraintLayout()
            }
        }

        // getResourceName returns the full package:type/entry form of the missing ID.
        val missingIdName: String = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingIdName")
    }

    /**
     * Loading is stopped while the WebView is still reachable, and only then is the binding
     * dropped.
     */
    override fun onDestroy() {
        (binding?.fourth as WebView?)?.stopLoading()
        binding = null
        super.onDestroy()
    }

    /**
     * Lets the WebView pause its own processing once the fragment has paused.
     */
    override fun onPause() {
        super.onPause()
        (binding?.fourth as WebView?)?.onPause()
    }

    override fun onResume() {
        // Sets the toolbar up again on each resume; requiredBinding throws here if the view is
        // gone.
        setupToolbar(requiredBinding.second as Toolbar, findNavController(), null)
        (binding?.fourth as WebView?)?.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = WebFragmentArgs.fromBundle(requireArguments())
        // Only the else branch calls loadContent here. On the clearCache path, memory and disk
        // cache are cleared and WebViewValueCallback receives this fragment when the asynchronous
        // cookie removal completes.
        if(args.clearCache) {
            (requiredBinding.fourth as WebView).clearCache(true)
            CookieManager.getInstance().removeAllCookies(WebViewValueCallback(this))
        } else loadContent()
    }

    inner class JsBridge {
        private val handlers = MessageHandlers()
        @JavascriptInterface
        fun messageHandlers(): MessageHandlers = handlers
    }

    /**
     * Interface methods run on the WebView's bridge thread, not the main thread, so navigation is
     * posted through a main-looper Handler.
     */
    open inner class BaseJsHandler {
        private val mainHandler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun postMessage(message: String?) {
            // A null message is ignored. The message must be a JSON object with a long at
            // product.id: {"product":{"id":42}} posts navigation for 42, while a missing key or
            // bad JSON raises a JSONException that is printed and dropped.
            if (message != null) {
                try {
                    val dataNode = JSONObject(message)
                    val productId = dataNode.getJSONObject("product").getLong("id")

                    mainHandler.post(ProductNavigationRunnable(this@WebFragment, productId))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each accessor returns the same handler instance on every call, created once per bridge.
     */
    inner class MessageHandlers {
        private val productDetailHandler: OpenProductDetailHandler = OpenProductDetailHandler()
        private val modifyCartHandler: ModifyCartHandler = ModifyCartHandler()
        private val openCategoryHandler: OpenCategoryHandler = OpenCategoryHandler()
        private val loadCartHandler: LoadCartHandler = LoadCartHandler()
        private val voucherFinishHandler = VoucherFinishHandler()
        private val openUrlHandler = OpenUrlHandler()

        @JavascriptInterface
        fun openProductDetail(): OpenProductDetailHandler = productDetailHandler

        @JavascriptInterface
        fun modifyCart(): ModifyCartHandler = modifyCartHandler

        @JavascriptInterface
        fun openCategory(): OpenCategoryHandler = openCategoryHandler

        @JavascriptInterface
        fun loadCart(): LoadCartHandler = loadCartHandler

        @JavascriptInterface
        fun voucherFinish(): VoucherFinishHandler = voucherFinishHandler

        @JavascriptInterface
        fun openUrl(): OpenUrlHandler = openUrlHandler
    }

    /**
     * All six handler classes inherit BaseJsHandler unchanged, so every one of them, including
     * modifyCart and openUrl, reads product.id and opens a product.
     */
    inner class OpenProductDetailHandler : BaseJsHandler()
    inner class ModifyCartHandler : BaseJsHandler()
    inner class OpenCategoryHandler : BaseJsHandler()
    inner class LoadCartHandler : BaseJsHandler()
    inner class VoucherFinishHandler : BaseJsHandler()
    inner class OpenUrlHandler : BaseJsHandler()
}
