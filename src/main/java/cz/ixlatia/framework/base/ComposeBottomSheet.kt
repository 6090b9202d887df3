/*
 * Bottom sheet base whose view is a ComposeView that shows the subclass's Content inside AppTheme
 * and the Screen wrapper. The dialog uses a transparent bottom sheet theme.
 */
package cz.ixlatia.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sezamo.app.R
import cz.ixlatia.ds.compose.core.AppTheme

abstract class ComposeBottomSheet : BottomSheetDialogFragment() {

    @Composable
    abstract fun Content()

    /**
     * Final so every subclass gets this style; setStyle has to run here, before the dialog is
     * created.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.Core_DS_Theme_BottomSheetDialogTheme_Transparent)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                // Passes the sheet itself so the composable wrappers can call its Content.
                ThemedContentLambda(this@ComposeBottomSheet)
            }
        }
        return composeView
    }
}
