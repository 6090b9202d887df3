/*
 * Function object that routes any text to the binder listener's showMessage.
 */
package cz.ixlatia.online.vouchers.ui.binder

internal class TextInvoker(private val voucherBinder: VoucherBinder) : (String) -> Unit {
    override fun invoke(text: String) = voucherBinder.listener.showMessage(text)
}
