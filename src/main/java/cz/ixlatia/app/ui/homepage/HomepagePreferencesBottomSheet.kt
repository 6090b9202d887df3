/*
 * Lets the user tick homepage preference options in a bottom sheet and submits the answers.
 * Options from the fragment arguments go into a local list, which the adapter's check callback
 * updates by setting each matching answer to 1 or 0. Every change restyles the submit button: it
 * shows its normal look when any answer is positive and a "none" look otherwise. On submit, the
 * local list is mapped into a UserPrefSubmitDataVo and passed to setResultAndPopWith together with
 * this sheet's nav controller.
 */
package cz.ixlatia.app.ui.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.utils.setResultAndPopWith
import androidx.navigation.fragment.NavHostFragment
import cz.ixlatia.app.vm.home.vo.SubmitPreferenceOptionVo
import cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo
import cz.ixlatia.domain.model.homepage.UserPreferenceOption
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import app.ui.binding4.DialogHomepageUserPreferencesBinding

class HomepagePreferencesBottomSheet: BaseBindingBottomSheet() {
    private var _binding: DialogHomepageUserPreferencesBinding? = null
    private val binding get() = _binding!!
    /**
     * Local list of the options taken from the arguments; their answer fields are changed in place
     * by the check callback.
     */
    private val options = mutableListOf<UserPreferenceOption>()
    private val adapter = PreferencesAdapter(object : PreferencesAdapter.OptionCheckChangeListener {
        override fun onCheckChanged(question: String, isChecked: Boolean) {
            // map is used only for its side effect, and its result is discarded; every option
            // whose question matches gets the new answer, so duplicate questions change together.
            options.map { option ->
                if (option.question == question) {
                    option.answer = if(isChecked) {
                        1
                    } else {
                        0
                    }
                }
            }
            updateSubmitButton()
        }

    })

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_homepage_user_preferences, container, false)
        // id follows the lookup in progress, so the exception names the first missing view.
        var id = R.id.optionsRecycler
        val optionsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.optionsRecycler)
        if (optionsRecycler != null) {
            id = R.id.submitButton
            val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.submitButton)
            if (submitButton != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    return DialogHomepageUserPreferencesBinding(view as ConstraintLayout, optionsRecycler, submitButton, title)
                        .also { _binding = it }
                        .root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun updateSubmitButton(){
        binding.apply {
            // Example: answers [0, 1] give enabled = true and the primary style, while [0, 0] give
            // the red-on-white "none" text.
            val enabled = (options.firstOrNull {
                it.answer > 0
            } != null)
            // Only the text and colors change; the button stays clickable in both states.
            submitButton.let {
                if (enabled) {
                    it.text = it.resources.getString(R.string.homepage_preferences_submit_button)
                    it.setTextColor(getColor(it.context, R.color.white))
                    it.setBackgroundColor(
                        getColor(it.context, R.color.primaryColor),
                    )
                } else {
                    it.text = it.resources.getString(R.string.homepage_preferences_submit_button_none)
                    it.setTextColor(getColor(it.context, R.color.ds_red_50))
                    it.setBackgroundColor(
                        getColor(it.context, R.color.white),
                    )
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated has loaded the options, so the first style reflects the answers
        // received in the arguments.
        updateSubmitButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { safeArgs ->
            HomepagePreferencesBottomSheetArgs.fromBundle(safeArgs).preferencesOption.also { preferencesOptions ->
                options.addAll(preferencesOptions.options)
                binding.apply {
                    title.text = preferencesOptions.title
                    optionsRecycler.also {
                        it.adapter = adapter
                        adapter.submitList(preferencesOptions.options)
                    }
                    submitButton.setOnClickListener {
                        // Recomputed at tap time with the same any-positive rule as
                        // updateSubmitButton, then sent as the first field of the result.
                        val enabled = (options.firstOrNull {
                            it.answer > 0
                        } != null)
                        val data = UserPrefSubmitDataVo(
                            enabled,
                            preferencesOptions.mode,
                            preferencesOptions.type,
                            options.map {
                                SubmitPreferenceOptionVo(
                                    it.question,
                                    it.answer
                                )
                            },
                            UserPreferencesType.INLINE
                        )
                        setResultAndPopWith(HomepagePreferencesSubmitTarget(), data, NavHostFragment.findNavController(this@HomepagePreferencesBottomSheet))
                    }
                }
            }
        }
    }
}
