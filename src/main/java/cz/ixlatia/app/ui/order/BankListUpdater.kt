/*
 * Pushes the bank list of each SupportedBanksUiState it receives into the dialog's bankAdapter
 * through submitList.
 */
package cz.ixlatia.app.ui.order

import cz.ixlatia.app.vm.order.SupportedBanksUiState

class BankListUpdater(private val dialog: SupportedBanksBottomSheetDialog) : (SupportedBanksUiState) -> Unit {
    override fun invoke(it: SupportedBanksUiState) {

        dialog.bankAdapter.submitList(it.supportedBanks)
    }
}
