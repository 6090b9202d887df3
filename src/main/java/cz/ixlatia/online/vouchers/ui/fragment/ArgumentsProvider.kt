/*
 * Supplies the view model's construction parameters: the voucher type from the fragment's
 * navigation arguments, or null when the fragment has no arguments.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ArgumentsProvider(private val fragment: OnlineVouchersFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(fragment.arguments?.let { OnlineVouchersFragmentArgs.fromBundle(it).onlineVoucherType })
}
