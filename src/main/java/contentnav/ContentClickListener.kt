package contentnav

import androidx.compose.foundation.layout.t1_2
import androidx.fragment.app.Fragment

/**
 * The content host's navigation that the premium screens use (set by ContentFragment); throws as
 * an unset lateinit does when no content host was made.
 */
val Fragment.contentClickListener: ContentNavigationListener
    get() = t1_2.m ?: throw UninitializedPropertyAccessException("lateinit property contentClickListener has not been initialized")
