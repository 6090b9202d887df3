/*
 * Builds the top-up success texts by formatting the topUp amount and the total into two string
 * resources. It then navigates to the result dialog with a true flag and both texts. String.format
 * uses the default locale, so decimal separators follow the device settings.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import androidx.navigation.fragment.findNavController
import com.sezamo.app.R
import cz.ixlatia.app.vm.SuccessData

class SuccessMessageHandler(
    private val fragment: MealVouchersFragment,
) : (SuccessData) -> Unit {

    override fun invoke(data: SuccessData) {
        val mainTextTemplate = fragment.resources.getString(R.string.meal_vouchers_success_main_text_android)
        val mainText = String.format(mainTextTemplate, data.topUp)
        val secondaryTextTemplate = fragment.resources.getString(R.string.meal_vouchers_success_secondary_text_android)
        val secondaryText = String.format(secondaryTextTemplate, data.total)

        fragment.findNavController().navigate(
            ToResultDialogFragmentArgs(
                true,
                mainText,
                secondaryText
            )
        )
    }

}
