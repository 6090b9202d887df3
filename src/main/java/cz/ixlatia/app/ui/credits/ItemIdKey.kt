/*
 * Keys each credit history item by its id and ignores the index.
 */
package cz.ixlatia.app.ui.credits

import credit.CreditHistoryVo

internal val ItemIdKey: (Int, CreditHistoryVo) -> Any = { _, item -> item.id }
