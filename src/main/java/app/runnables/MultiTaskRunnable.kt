/*
 * Runs one of three unrelated actions chosen by type, with inputs passed as obj1 and obj2 and cast
 * back when run. Type 0 runs a command and reports its failure to a callback. Type 1 passes a
 * value from FirebaseMessaging to an h_2. Any other type fills a product description WebView from
 * an HTML template.
 */
package app.runnables

import android.webkit.WebView
import com.google.firebase.messaging.FirebaseMessaging
import cz.ixlatia.app.ui.product.adapters.tabs.productInfo.ProductInfoAdapter
import cz.ixlatia.app.vm.product.ProductDetailItem
import vc.h_2

class MultiTaskRunnable(val type: Int, val obj1: Any?, val obj2: Any?): Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val command = obj1 as Runnable
                val callback = obj2 as TaskCallbacks.Callback

                try {
                    command.run()
                } catch (e: Exception) {
                    (callback as TaskCallbacks.Handler).onError(e)
                    throw e
                }
            }

            1 -> {
                val messaging = obj1 as FirebaseMessaging
                val taskCompletionSource = obj2 as h_2<String>

                try {
                    val token = messaging.a()
                    taskCompletionSource.b(token)
                } catch (e: Exception) {
                    // An Exception from messaging.a() or from b goes to a on the same h_2 instead
                    // of escaping run.
                    taskCompletionSource.a(e)
                }
            }

            else -> {
                val holder = obj1 as ProductInfoAdapter.WebDescriptionViewHolder
                val item = obj2 as ProductDetailItem.DescriptionWebItem

                // Nothing loads unless the WebView is attached to a window. The HTML is
                // holder.htmlTemplate with item.data inserted by String.format, loaded as UTF-8
                // text/html with no base URL.
                if (holder.binding.run { toolbar as WebView }.isAttachedToWindow) {
                    (holder.binding.toolbar as WebView).loadDataWithBaseURL(
                        null,
                        String.format(
                            holder.htmlTemplate,
                            item.data
                        ),
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        }
    }
}
