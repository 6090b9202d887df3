/*
 * Builds the baby club registration screen, which either registers a new user or adds a child, and
 * pushes every user input into the view model's form state. Inputs for name, child type, sex and
 * birth date each perform an atomic copy-and-replace of the nested screenData inside
 * viewModel.formState. The register and add-child buttons then ask the view model to submit that
 * state. The navigation argument addChild picks which button and texts are visible, and observers
 * on the view model's live data render form results and the terms text.
 */
package cz.ixlatia.baby_club.ui.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.compose.animation.core.s_2
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.sezamo.app.R
import cz.ixlatia.baby_club.viewModel.RegistrationViewModel
import cz.ixlatia.common.hideView
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.ChildSex
import cz.ixlatia.domain.model.ChildType
import cz.ixlatia.framework.base.ToolbarNavFragment
import databinding.FragmentRegistrationBinding
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class BabyClubRegistrationFragment : ToolbarNavFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Assigned in onCreateView, so any access before that point throws an uninitialized-property
     * exception.
     */
    lateinit var binding: FragmentRegistrationBinding

    /**
     * Resolved lazily through Koin on first access.
     */
    val viewModel: RegistrationViewModel by viewModel()

    private val navArgs: BabyClubRegistrationFragmentArgs by navArgs()

    /**
     * Marks the female option as selected by giving it the selector drawable, and clears the
     * background otherwise.
     */
    fun updateFirstChildSelector(isSelected: Boolean) {
        if (isSelected) {
            binding.sexFemale.background = requireContext().getDrawable(R.drawable.child_selector_background)
        } else {
            binding.sexFemale.background = null
        }
    }

    fun updateSecondChildSelector(isSelected: Boolean) {
        if (isSelected) {
            binding.sexMale.background = requireContext().getDrawable(R.drawable.child_selector_background)
        } else {
            binding.sexMale.background = null
        }
    }

    /**
     * Only sexUnknown toggles here, while sexUnknownText gets the normal border in both branches,
     * which also undoes the unavailable border set by setChildUnavailableBackground.
     */
    fun updateThirdChildSelector(isSelected: Boolean) {
        if (isSelected) {
            binding.sexUnknown.background = requireContext().getDrawable(R.drawable.child_selector_background)
            binding.sexUnknownText.background = requireContext().getDrawable(R.drawable.child_text_border)
        } else {
            binding.sexUnknown.background = null
            binding.sexUnknownText.background = requireContext().getDrawable(R.drawable.child_text_border)
        }
    }

    /**
     * Swaps both unknown-sex views to the unavailable drawables; a later updateThirdChildSelector
     * call restores the normal text border.
     */
    fun setChildUnavailableBackground() {
        binding.sexUnknown.background = requireContext().getDrawable(R.drawable.child_selector_unavailable_background)
        binding.sexUnknownText.background = requireContext().getDrawable(R.drawable.child_text_border_unavailable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called by the DatePickerDialog opened from dateOverlay, because this fragment is passed as
     * its listener.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Starts from the current instant, so hour, minute and seconds of the stored birthDate are
        // the moment of picking, not midnight.
        val selectedDate = Calendar.getInstance()
        selectedDate.set(Calendar.YEAR, year)
        // DatePicker months are zero-based like Calendar.MONTH, so the third month arrives as 2
        // and is stored without adjustment.
        selectedDate.set(Calendar.MONTH, month)
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val date = selectedDate.time
        // update retries the copy if the state changed meanwhile, so concurrent edits to other
        // fields are not lost.
        viewModel.formState.update { it.copy(screenData = it.screenData.copy(birthDate = date)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty top-level set makes the toolbar show an Up arrow here; when navigateUp fails,
        // the fallback hands off to the activity back dispatcher and reports the event handled.
        binding.toolbar.setupWithNavController(
            androidx.navigation.fragment.NavHostFragment.findNavController(this),
            AppBarConfiguration(emptySet(), null) { requireActivity().onBackPressedDispatcher.onBackPressed(); true },
        )

        binding.toolbar.title = getString(R.string.baby_club_text_title).replaceBrandNames()

        // Every form state emission is passed on together with this fragment and a success handler
        // and an error-toast handler built for that emission.
        viewModel.formStateLiveData.observe(viewLifecycleOwner) { state ->
            s_2.I(this, state, RegistrationSuccessHandler(this), RegistrationErrorToastHandler(this))
        }

        // The format string takes termsOfUse and gdpr as its first and second arguments, in that
        // order.
        viewModel.babyClubModule.observe(viewLifecycleOwner) { babyClubModule ->
            binding.conditions.text = String.format(
                ContextCompat.getString(
                    requireContext(),
                    R.string.baby_club_register_terms_and_conditions,
                ).replaceBrandNames(),
                babyClubModule.termsOfUse,
                babyClubModule.gdpr,
            )
                .toHtmlSpanned()
            // Without this movement method, links in the spanned HTML text would not respond to
            // taps.
            binding.conditions.movementMethod = LinkMovementMethod.getInstance()
        }

        val addChild = navArgs.addChild

        val subtitle = binding.title
        val text = binding.conditions
        val register = binding.registerButton
        val addChildButton = binding.addChildButton

        // In add-child mode only the add button shows; the register button and the terms text are
        // hidden.
        if (addChild) {
            addChildButton.show()
            register.hideView()
            text.hideView()

            subtitle.text = getString(R.string.baby_club_children_add)
        } else {
            addChildButton.hideView()
            register.show()
            text.show()

            subtitle.text = getString(R.string.baby_club_register_title)
        }

        // Only the checked side writes, since unchecking the other radio also fires its listener
        // with false.
        binding.radioChild.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.formState.update { it.copy(screenData = it.screenData.copy(childType = ChildType.TYPE_BORN)) }
            }
        }

        binding.radioExpected.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.formState.update { it.copy(screenData = it.screenData.copy(childType = ChildType.TYPE_EXPECTED)) }
            }
        }

        // Sex clicks only write the state; the visual selection is left to the selector-update
        // methods.
        binding.sexUnknown.setOnClickListener {
            viewModel.formState.update { it.copy(screenData = it.screenData.copy(childSex = ChildSex.SEX_UNKNOWN)) }
        }

        binding.sexFemale.setOnClickListener {
            viewModel.formState.update { it.copy(screenData = it.screenData.copy(childSex = ChildSex.SEX_FEMALE)) }
        }

        binding.sexMale.setOnClickListener {
            viewModel.formState.update { it.copy(screenData = it.screenData.copy(childSex = ChildSex.SEX_MALE)) }
        }

        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Writes the full current text on every keystroke, not just the changed range.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.formState.update {
                    it.copy(screenData = it.screenData.copy(name = charSequence.toString()))
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // The dialog always opens at today's date, not at a previously chosen birthDate.
        binding.dateOverlay.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).show()
        }

        register.setOnClickListener {
            viewModel.register()
        }

        // Same submission as register, but with addChild set to true.
        addChildButton.setOnClickListener {
            viewModel.register(addChild = true)
        }
    }
}
