/*
 * Models refund choices, each of which resolves its display text from its own string resource and
 * arguments. Each choice uses its hashCode as its id.
 */
package app.complaint.model

import android.content.Context
import com.sezamo.app.R

sealed class RefundSolution: StableIdProvider {
    abstract fun resolveText(context: Context): String

    /**
     * For the data classes the hash comes from their properties, so two choices of the same type
     * with equal values share an id.
     */
    final override fun getId(): Long =
        hashCode().toLong()
    data class CreditSolutionMine(
            val creditAmount: Double) : RefundSolution() {
        override fun resolveText(context: Context): String =
                context.getString(R.string.complaint_refund_text, creditAmount)
    }

    data class CreditSolutionMinePremium(
            val creditAmount: Double) : RefundSolution() {
        override fun resolveText(context: Context): String =
                context.getString(R.string.complaint_refund_tex_premium, creditAmount)
    }

    data class CreditSolutionCharity(
            val creditAmount: Double,
            val charityName: String?) : RefundSolution() {
        override fun resolveText(context: Context): String {
            // Only the charity text formats the amount beforehand, to two decimals in the default
            // locale, and passes it after the charity name, which may be null.
            val formattedAmount = "%.2f".format(*arrayOf<Any>(creditAmount))
            return context.getString(R.string.complaint_refund_text_charity, charityName, formattedAmount)
        }
    }

    object CreditSolutionIxlatia : RefundSolution() {
        override fun resolveText(context: Context): String =
                context.getString(R.string.complaint_refund_text_ixlatia)
    }
}
