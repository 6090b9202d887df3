/*
 * Fragment base on BaseFragment that inflates the layout given by getLayoutResId and calls
 * onLayoutInflated right after. It then calls onViewReady once BaseFragment's onViewCreated has
 * finished its menu and trace setup.
 */
package cz.ixlatia.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseLayoutFragment : BaseFragment() {

    open fun onViewReady() {
    }

    /**
     * Null by default, which makes onCreateView defer to the superclass.
     */
    open fun getLayoutResId(): Int? {
        return null
    }

    open fun onLayoutInflated() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = getLayoutResId()
        if (layoutResId != null) {
            val viewInflate = inflater.inflate(layoutResId, container, false)
            // Runs before the view is returned to the fragment, so requireView would throw inside
            // onLayoutInflated.
            onLayoutInflated()
            if (viewInflate != null) {
                return viewInflate
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }
}
