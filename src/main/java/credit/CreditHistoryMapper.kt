/*
 * Builds credit-screen rows with two formatters created once per call and reused for every record.
 */
package credit

import cz.ixlatia.domain.model.credit.CreditHistory
import java.text.SimpleDateFormat
import java.util.Locale

/** Turns the repository's credit records into the rows the credits screen shows, in order. */
fun List<CreditHistory>.toCreditHistoryVos(): List<CreditHistoryVo> {
    // Default locale; day and month print without zero padding.
    val date = SimpleDateFormat("d. M. yyyy", Locale.getDefault())
    val time = SimpleDateFormat("HH:mm", Locale.getDefault())
    return map {
        // A null reason becomes an empty string, and validity is split into separate time and date
        // texts.
        CreditHistoryVo(
            id = it.id,
            createdDate = date.format(it.createdAt),
            validityTime = time.format(it.validity),
            validityDate = date.format(it.validity),
            amount = it.amount,
            orderNumber = it.orderNumber,
            reason = it.reason.orEmpty(),
        )
    }
}
