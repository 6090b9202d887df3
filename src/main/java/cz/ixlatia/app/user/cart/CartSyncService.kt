/*
 * Background service that, for each intent, subscribes to the repository's stream of all cart
 * items and blocks the worker thread until that stream ends. Error resources in the stream become
 * exceptions and are logged the same way as stream failures, and other values are ignored.
 */
package cz.ixlatia.app.user.cart

import android.app.IntentService
import android.content.Intent
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.Resource
import io.reactivex.observers.DisposableObserver
import org.koin.android.ext.android.inject

internal class CartSyncService : IntentService("CartSyncService") {

    /**
     * Koin resolves the repository lazily, on first use inside onHandleIntent.
     */
    private val repositoryLazy = inject<CartRepository>()

    override fun onHandleIntent(intent: Intent?) {

        val subscription = repositoryLazy.value.observeAllItems()

        // Blocks the worker thread until the stream terminates
        ResultObserver().let {
            subscription.blockingSubscribe(it)
        }
    }

    internal class ResultObserver : DisposableObserver<Resource<List<CartItem>>>() {

        override fun onNext(resultRes: Resource<List<CartItem>>) {
            if(resultRes is Resource.Error) {
                onError(CartSyncException(resultRes.message))
            }
        }

        override fun onError(e: Throwable) {
            logThrowableWithTag("SKILLZ LOGGER", e)
        }

        override fun onComplete() {
        }
    }
}
