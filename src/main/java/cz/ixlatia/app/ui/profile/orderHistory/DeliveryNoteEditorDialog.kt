/*
 * Bottom-sheet dialog for editing a delivery note received through navigation arguments; it
 * returns the edited text as a result. onCreateView inflates the layout, verifies the required
 * views and fills the lateinit binding. onViewCreated relies on that binding, so the two must run
 * in that order. The save button is enabled only while the text differs from the original note.
 * Pressing save passes the current text to setResultAndPop with a DeliveryNoteContract.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.utils.setResultAndPop
import viewbinding.DialogEditDeliveryNoteBinding
import androidx.viewbinding.ViewBindings

class DeliveryNoteEditorDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogEditDeliveryNoteBinding
    private val navArgs: DeliveryNoteEditorDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_edit_delivery_note, container, false)
        // missingId is set to each view's id before its lookup, so the exception names the first
        // missing view; gripper, both guidelines, subtitle and title are only checked, while note
        // and save are kept in the binding.
        var missingId = R.id.gripper
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.gripper) != null) {
            missingId = R.id.guideEnd
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideEnd) != null) {
                missingId = R.id.guideStart
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideStart) != null) {
                    missingId = R.id.note
                    val note = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.note)
                    if (note != null) {
                        missingId = R.id.save
                        val save = ViewBindings.findChildViewById<MaterialButton>(view, R.id.save)
                        if (save != null) {
                            missingId = R.id.subtitle
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.subtitle) != null) {
                                missingId = R.id.title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                    binding = DialogEditDeliveryNoteBinding(view as ConstraintLayout, note, save)
                                    // Resizing the window for the soft keyboard keeps the note
                                    // field and save button visible while typing; if dialog is
                                    // null the mode is simply not set.
                                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            note.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Compares against the original note, so typing the original text back
                    // disables saving again.
                    save.isEnabled = s.toString() != navArgs.note
                }
            })
            // Set after the watcher is attached so afterTextChanged runs once with the original
            // note and save starts out disabled.
            note.setText(navArgs.note)
            save.setOnClickListener {
                // note.text may be null, in which case an empty string is sent as the result.
                setResultAndPop(
                    DeliveryNoteContract(),
                    (note.text ?: "").toString()
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
