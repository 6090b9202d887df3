/*
 * Runs one deferred action chosen by an integer code, casting the untyped subject, argument and
 * target fields to what each branch needs. Code 1 submits the runnable to the dispatcher's
 * executor, wrapped with a tracker listener. Any code besides 0 and 1 finds the selected product
 * item in a list and passes its index to the LinearLayoutManager of the product info view holder's
 * list.
 */
package app.tasks

import androidx.media3.exoplayer.source.ads.AdsMediaSource
import app.productdetail.ProductDetailAdapter
import app.runnables.TaskDispatcher
import app.runnables.TaskTracker
import cz.ixlatia.app.vm.product.ProductDetailListItem
import androidx.recyclerview.widget.LinearLayoutManager
import tracking.TrackedRunnable

class DeferredTask(
    val action: Int,
    val subject: Any?,
    val argument: Any?,
    val target: Any?
) : Runnable {
    override fun run() {
        // Each branch casts without checks, so pairing a code with the wrong types throws
        // ClassCastException.
        when (action) {
            0 -> {
                val source = subject as AdsMediaSource.a_2
                AdsMediaSource.k
                throw NullPointerException()
            }
            1 -> {
                val dispatcher = subject as TaskDispatcher
                val executor = dispatcher.executor
                val runnable = argument as Runnable
                val trackedRunnable = TrackedRunnable(
                    runnable,
                    target as TaskTracker.Listener
                )
                executor.execute(trackedRunnable)
            }
            else -> {
                // A null id skips the lookup, and the list position stays where it was.
                val selectedId: Long? = subject as Long?
                val list = argument as List<ProductDetailListItem>
                val productInfoViewHolder = target as ProductDetailAdapter.ProductInfoViewHolder
                ProductDetailAdapter.ProductInfoViewHolder.DEFAULT_VALUE
                if (selectedId != null) {
                    // The first matching itemId wins. With ids [4, 7, 7] and selectedId 7 the
                    // index is 1, and no match does nothing.
                    val productListItem2 = list.firstOrNull { it.itemId == selectedId }
                    if (productListItem2 != null) {
                        val index = list.indexOf(productListItem2)
                        // Because of the as? cast, a missing layout manager or one of another type
                        // skips the update instead of throwing.
                        val linearLayoutManager = productInfoViewHolder.binding.recyclerView.layoutManager as? LinearLayoutManager
                        if (linearLayoutManager != null) {
                            linearLayoutManager.A = index
                            linearLayoutManager.B = 0
                            val savedState = linearLayoutManager.D
                            if (savedState != null) {
                                savedState.d = -1
                            }
                            linearLayoutManager.C0()
                        }
                    }
                }
            }
        }
    }
}
