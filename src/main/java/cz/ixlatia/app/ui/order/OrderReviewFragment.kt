package cz.ixlatia.app.ui.order

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import cz.ixlatia.app.ui.apprating.AppRatingManager
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

class OrderReviewFragment : Fragment() {

    /** The screen's view models and rating manager, resolved on first use by the factories below. */
    val viewModel: OrderReviewViewModel by lazy(LazyThreadSafetyMode.NONE, OrderReviewViewModelFactory(this, OrderReviewOwnerProvider(this)))

    val destinationViewModel: DestinationSelectionViewModel by lazy(LazyThreadSafetyMode.NONE, DestinationViewModelFactory(this, DestinationOwnerProvider(this)))

    val paymentUriViewModel: PaymentUriViewModel by lazy(LazyThreadSafetyMode.NONE, PaymentUriViewModelFactory(this, ActivityOwnerProvider(this)))

    val appRatingManager: AppRatingManager by lazy(LazyThreadSafetyMode.NONE, AppRatingManagerInjector(this))

    /**
     * Returns the fragment itself, so the view model lives in this fragment's store.
     */
    class OrderReviewOwnerProvider(private val fragment: Fragment) : () -> Any? {
        public override fun invoke(): Any? {
            return this.fragment;
        }
    }

    /**
     * Resolves the view model through KoinResolver with no qualifier or parameters; the owner must
     * be a ViewModelStoreOwner or the cast throws.
     */
    class OrderReviewViewModelFactory(private val fragment: Fragment, ownerProducer: OrderReviewOwnerProvider) : () -> OrderReviewViewModel {

        private val qualifier: Qualifier? = null;

        private val ownerProducer: () -> Any? = ownerProducer;

        private val extrasProducer: (() -> CreationExtras?)? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): OrderReviewViewModel {
            // With no extras producer, the fragment's default creation extras are used.
            return resolveViewModel(OrderReviewViewModel::class, (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore, null, this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras, this.qualifier, this.fragment.getKoinScope(), this.parameters);
        }
    }

    class DestinationOwnerProvider(private val fragment: Fragment) : () -> Any? {
        public override fun invoke(): Any? {
            return this.fragment;
        }
    }

    class DestinationViewModelFactory(private val fragment: Fragment, ownerProducer: DestinationOwnerProvider) : () -> DestinationSelectionViewModel {

        private val qualifier: Qualifier? = null;

        private val ownerProducer: () -> Any? = ownerProducer;

        private val extrasProducer: (() -> CreationExtras?)? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): DestinationSelectionViewModel {
            return resolveViewModel(DestinationSelectionViewModel::class, (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore, null, this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras, this.qualifier, this.fragment.getKoinScope(), this.parameters);
        }
    }

    /**
     * The owner is the activity, so every owner using that activity's store gets the same
     * PaymentUriViewModel.
     */
    class PaymentUriViewModelFactory(private val fragment: Fragment, ownerProducer: ActivityOwnerProvider) : () -> PaymentUriViewModel {

        private val qualifier: Qualifier? = null;

        private val ownerProducer: () -> Any? = ownerProducer;

        private val extrasProducer: (() -> CreationExtras?)? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): PaymentUriViewModel {
            return resolveViewModel(PaymentUriViewModel::class, (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore, null, this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras, this.qualifier, this.fragment.getKoinScope(), this.parameters);
        }
    }

    class ActivityOwnerProvider(private val fragment: Fragment) : () -> Any? {
        public override fun invoke(): Any? {
            // requireActivity throws if the fragment is not attached to an activity.
            return this.fragment.requireActivity();
        }
    }

    /**
     * Equality and hash follow the wrapped callback, so two wrappers around the same lambda
     * compare equal.
     */
    class CallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        public override fun getFunctionDelegate(): Function<*> {
            return this.callback;
        }

        public override fun equals(other: Any?): Boolean {
            val cond: Boolean;
            // Any object that is both Observer and FunctionAdapter is compared by the function its getFunctionDelegate() returns.
            if (other is Observer<*> && other is FunctionAdapter) {
                cond = this.callback == other.functionDelegate;
            } else {
                cond = false;
            };
            return cond;
        }

        public override fun hashCode(): Int {
            return this.callback.hashCode();
        }

        public override fun onChanged(value: Any?) {
            this.callback.invoke(value);
        }
    }

    class AppRatingManagerInjector(private val callbacks: ComponentCallbacks) : () -> AppRatingManager {

        private val qualifier: Qualifier? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): AppRatingManager {
            // AppRatingManager is looked up from callbacks.getKoinScope(), with no qualifier or
            // parameters.
            return this.callbacks.getKoinScope().get(AppRatingManager::class, this.qualifier, this.parameters);
        }
    }
}
