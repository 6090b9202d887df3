/*
 * Bottom sheet that shows a title, a description and a button to change the language.
 * inflateContent builds the binding by hand, throwing if any of the three views is missing.
 * onViewCreated then attaches the button's click, which navigates to the English language
 * selection dialog with restartApp set to true. The binding is cleared in onDestroy.
 */
package cz.ixlatia.app.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding4.DialogEnglishLanguageInfoBinding
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.framework.base.BaseBindingBottomSheet

class EnglishLanguageInfoBottomSheetDialog : BaseBindingBottomSheet() {

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_english_language_info, container, false)
        // missingId is updated before each lookup, so the exception names the first required view
        // that was not found.
        var missingId = R.id.btnChangeLanguage
        val btnChangeLanguage = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnChangeLanguage)
        if (btnChangeLanguage != null) {
            // The layout's root must be a LinearLayout; otherwise the cast throws.
            val root = view as LinearLayout
            missingId = R.id.txtDescription
            val txtDescription = ViewBindings.findChildViewById<TextView>(view, R.id.txtDescription)
            if (txtDescription != null) {
                missingId = R.id.txtTitle
                val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
                if (txtTitle != null) {
                    this.binding = DialogEnglishLanguageInfoBinding(root, btnChangeLanguage, txtDescription, txtTitle, 1)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private var binding: DialogEnglishLanguageInfoBinding? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases its views once the sheet is destroyed; any later binding!!
        // access would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is assigned only in inflateContent; the !! throws if that has not run first.
        // The merged click class's kind 6, repeated here until it compiles: the language choice,
        // which restarts the app once a language is picked.
        binding!!.btnChangeLanguage.setOnClickListener {
            // findNavController throws if this sheet is not inside a navigation host, and the
            // action id must be reachable from the current destination.
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .navigate(R.id.toEnglishLanguageSelectDialog, Bundle().apply { putBoolean("restartApp", true) })
        }
    }
}
