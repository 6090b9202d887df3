/*
 * Builds the favourites screen binding by hand from an already inflated view. Each required child
 * is looked up by id in a fixed order. The binding is created only when all of them are found, and
 * the root is cast to ConstraintLayout.
 */
package cz.ixlatia.app.ui.favorite

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sezamo.app.R
import cz.ixlatia.app.databinding.ScreenFavoriteBinding
import androidx.viewbinding.ViewBindings

object BindingInflater : (View) -> ScreenFavoriteBinding {
    override fun invoke(view: View): ScreenFavoriteBinding {
        // Holds the id of the lookup currently being tried, so the error message can name the view
        // that was missing.
        var id = 0
        // Each lookup is chained with ?.let, so the first null stops the chain with id still set
        // to that view's id. For example, a missing progress bar leaves id at R.id.progress, and
        // the message names it. The app bar must be present, but it is not stored in the binding.
        return ((ViewBindings.findChildViewById<View>(view, R.id.appBar.also { id = it }) as AppBarLayout?)?.let {
            (ViewBindings.findChildViewById<View>(view, R.id.categoryTabs.also { id = it }) as TabLayout?)?.let { categoryTabs ->
                (ViewBindings.findChildViewById<View>(view, R.id.progress.also { id = it }) as ProgressBar?)?.let { progress ->
                    (ViewBindings.findChildViewById<View>(view, R.id.recyclerFavoriteItems.also { id = it }) as RecyclerView?)?.let { recyclerFavoriteItems ->
                        (ViewBindings.findChildViewById<View>(view, R.id.reload.also { id = it }) as SwipeRefreshLayout?)?.let { reload ->
                            (ViewBindings.findChildViewById<View>(view, R.id.toolbar.also { id = it }) as Toolbar?)?.let { toolbar ->
                                ScreenFavoriteBinding(
                                    view as ConstraintLayout,
                                    categoryTabs,
                                    progress,
                                    recyclerFavoriteItems,
                                    reload,
                                    toolbar,
                                )
                            }
                        }
                    }
                }
            }
        })
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id,
                )}",
            )
    }
}
