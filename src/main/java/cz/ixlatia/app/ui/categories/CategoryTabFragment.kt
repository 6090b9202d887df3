package cz.ixlatia.app.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding4.ScreenCategoryTabBinding

/**
 * One tab page of [CategoryFragment]: the list of one sub-category, built from the arguments that
 * [app.adapters.CategoryPagerAdapter] gives it.
 */
class CategoryTabFragment : Fragment() {
    lateinit var binding: ScreenCategoryTabBinding

    /** Brings the list back to its top; posted by [DelayedScrollListener] once item animations end. */
    val scrollRunnable = Runnable { binding.list.layoutManager?.scrollToPosition(0) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScreenCategoryTabBinding.inflate(inflater, container, false).also { binding = it }.root
}
