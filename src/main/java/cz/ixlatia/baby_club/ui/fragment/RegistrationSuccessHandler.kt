/*
 * Redraws the child registration form from each successful RegistrationUiState, reading child
 * type, sex, birth date and name from its screenData. It writes into the fragment's binding
 * directly or through the fragment's selector helpers. The steps run in a fixed order: the type
 * sets the date field, radio buttons, backgrounds and hints; the sex picks the selector states and
 * child image; then the date text and both action buttons are updated. Last, a registration or add
 * success leaves the screen. Each branch sets only the views it names, so other views keep the
 * values left by the previous state.
 */
package cz.ixlatia.baby_club.ui.fragment

import com.sezamo.app.R
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.ChildSex
import cz.ixlatia.domain.model.ChildType
import registration.RegistrationUiState

class RegistrationSuccessHandler(
    private val fragment: BabyClubRegistrationFragment,
) : Function1<RegistrationUiState, Unit> {
    override fun invoke(successState: RegistrationUiState) {
        val registrationScreenData = successState.screenData
        val childType = registrationScreenData.childType
        val context = fragment.requireContext()
        val date = registrationScreenData.birthDate
        when (childType) {
            // A born child is given a real birth date, so the date input is enabled and clickable
            // and born is the checked radio with the active left border. Both fields get their
            // hints, and the fixed date text is hidden.
            ChildType.TYPE_BORN -> {
                val binding = fragment.binding
                val childHint = context.getString(R.string.baby_club_children_date_of_birth)
                val nameHint = context.getString(R.string.baby_club_children_name)
                binding.dateInput.isEnabled = true
                binding.dateInput.isClickable = true
                binding.bornButton.isChecked = true
                binding.expectedButton.isChecked = false
                binding.dateInput.background = context.getDrawable(R.drawable.text_view_border)
                binding.expectedButton.background = context.getDrawable(R.drawable.radio_border_right)
                binding.bornButton.background =
                    context.getDrawable(R.drawable.radio_border_left_active)
                binding.dateLayout.hint = childHint
                binding.nameLayout.hint = nameHint
                binding.dateHardText.hideView()
            }
            // For an expected child, the date input is disabled and its typed text is cleared, and
            // the expected radio takes the active right border.
            ChildType.TYPE_EXPECTED -> {
                val binding = fragment.binding
                binding.dateInput.isEnabled = false
                binding.dateInput.isClickable = false
                binding.dateInput.text?.clear()
                binding.bornButton.isChecked = false
                binding.expectedButton.isChecked = true
                binding.dateInput.background =
                    context.getDrawable(R.drawable.text_view_border_inactive)
                binding.expectedButton.background =
                    context.getDrawable(R.drawable.radio_border_right_active)
                binding.bornButton.background =
                    fragment.requireContext().getDrawable(R.drawable.radio_border_left)
                // With no date yet, both hints are removed and dateHardText is shown in their
                // place. Once a date exists, the expected-date hint returns and dateHardText is
                // hidden, while the name hint keeps whatever it held before.
                when (date) {
                    null -> {
                        binding.dateLayout.hint = null
                        binding.nameLayout.hint = null
                        binding.dateHardText.show()
                    }
                    else -> {
                        val dateHint =
                            context.getString(R.string.baby_club_children_expected_date_of_birth)
                        binding.dateLayout.hint = dateHint
                        binding.dateHardText.hideView()
                    }
                }
            }
            else -> {}
        }
        // The container takes clicks for every type except born; for expected, the input itself is
        // disabled, so the container is what receives the tap.
        fragment.binding.dateContainer.isClickable = childType != ChildType.TYPE_BORN
        // A born child gets setChildUnavailableBackground whatever the sex; other types pass true
        // to updateThirdChildSelector only when the sex is unknown.
        when (registrationScreenData.childSex) {
            ChildSex.SEX_UNKNOWN -> {
                when (childType) {
                    ChildType.TYPE_BORN -> fragment.setChildUnavailableBackground()
                    else -> fragment.updateThirdChildSelector(true)
                }
                // For an unknown sex, the first two options lose their backgrounds directly
                // instead of going through the first and second selector helpers.
                fragment.binding.sexOptionOne.background = null
                fragment.binding.sexOptionTwo.background = null
                fragment.binding.childImage.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_child_unknown))
            }
            ChildSex.SEX_FEMALE -> {
                when (childType) {
                    ChildType.TYPE_BORN -> fragment.setChildUnavailableBackground()
                    else -> fragment.updateThirdChildSelector(false)
                }
                // Female and male mirror each other: female passes false to the second selector
                // and true to the first, and male does the reverse.
                fragment.updateSecondChildSelector(false)
                fragment.updateFirstChildSelector(true)
                fragment.binding.childImage.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_child_girl))
            }
            ChildSex.SEX_MALE -> {
                when (childType) {
                    ChildType.TYPE_BORN -> fragment.setChildUnavailableBackground()
                    else -> fragment.updateThirdChildSelector(false)
                }
                fragment.updateSecondChildSelector(true)
                fragment.updateFirstChildSelector(false)
                fragment.binding.childImage.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_child_boy))
            }
            else -> {}
        }
        // A null date leaves dateText showing its previous value.
        date?.let { fragment.binding.dateText.text = formatDate("dd.MM.yyyy", it) }
        val binding = fragment.binding
        // Both buttons are always enabled or disabled together. A born child needs a non-blank
        // name and a date, so a name of two spaces with a date still keeps them disabled.
        when (childType) {
            ChildType.TYPE_BORN ->
                when {
                    registrationScreenData.name.isNullOrBlank() == false &&
                        registrationScreenData.birthDate != null -> {
                        binding.confirmButton.isEnabled = true
                        binding.continueButton.isEnabled = true
                    }
                    else -> {
                        binding.confirmButton.isEnabled = false
                        binding.continueButton.isEnabled = false
                    }
                }
            // An expected child needs only a birth date; the name is not checked. Any other type
            // leaves both buttons as they were.
            ChildType.TYPE_EXPECTED ->
                when (registrationScreenData.birthDate) {
                    null -> {
                        binding.confirmButton.isEnabled = false
                        binding.continueButton.isEnabled = false
                    }
                    else -> {
                        binding.confirmButton.isEnabled = true
                        binding.continueButton.isEnabled = true
                    }
                }
            else -> {}
        }
        when {
            // Runs after the form has been updated; either success flag pops this screen with
            // navigateUp.
            successState.regSuccess || successState.addSuccess -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
