/*
 * Wraps a view binding that is created once, at construction. getView returns that binding's root,
 * and each refresh runs the bind callback again on the same binding.
 */
package cz.ixlatia.app.ui.components.premium.widgets

import android.view.View
import androidx.viewbinding.ViewBinding

open class BindableWidget<VB : ViewBinding>(
    factory: () -> VB,
    private val onBindingCreated: (VB) -> Unit
) : PremiumWidget {
    val binding = factory()
    val root = binding.root

    final override fun getView(): View {
        return root
    }

    final override fun refresh() {
        onBindingCreated.invoke(binding)
    }
}
