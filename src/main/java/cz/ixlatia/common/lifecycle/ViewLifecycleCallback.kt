package cz.ixlatia.common.lifecycle

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value made from the fragment's view (a view binding) on first read, held while the view is
 * started; when the view stops, [callback] gets the value and the value is dropped, so the next
 * read makes it again from the current view.
 */
class ViewLifecycleCallback<T : Any>(
    val fragment: Fragment,
    private val initializer: (View) -> T,
    var callback: ((T) -> Unit)? = null,
) : ReadOnlyProperty<Fragment, T> {
    var value: T? = null

    @Suppress("UNCHECKED_CAST")
    val observer = ViewLifecycleObserver(this as ViewLifecycleCallback<Any>)

    init {
        @Suppress("UNCHECKED_CAST")
        fragment.lifecycle.addObserver(DelegateLifecycleObserver(this as ViewLifecycleCallback<Any>))
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: initializer(fragment.requireView()).also { value = it }
}

/** A view binding of this fragment's view, made by [initializer] (usually a binding's bind). */
fun <T : Any> Fragment.viewBinding(initializer: (View) -> T): ViewLifecycleCallback<T> =
    ViewLifecycleCallback(this, initializer)
