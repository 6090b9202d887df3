/*
 * Uses the same payload-and-selector scheme: each method casts `e`, and `accept`, `h` and `invoke`
 * branch on `d`. The methods end a sync, mark a load as failed and finished, and group cursor rows
 * into sets keyed by id. Others run an execution, push card and address input text into component
 * state, forward a Bundle and test a stored predicate.
 */
package androidx.media3.exoplayer

import android.database.Cursor
import android.media.MediaCodecInfo
import android.os.Bundle
import android.text.Editable
import com.adyen.checkout.card.CardView
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.sezamo.app.R
import com.smartlook.s8_2
import cz.ixlatia.app.data.LoadStatus
import cz.ixlatia.app.sync.SyncScheduler

class i0_2(
    @JvmField val e: Any?,
    @JvmField val d: Int
) : u2.l_2.a_2,
    AdyenTextInputEditText.b_2,
    ab.a_2.a_3,
    za.q_2.a_2,
    rf.a_2,
    s8_2.b_2,
    ns.j_2,
    ns.d_2 {
    override fun a(): String = com.smartlook.k1_2.p(e as MediaCodecInfo)

    override fun accept(p1: Any?) {
        when (d) {
            // Selector 0 ignores `p1` and only resets the scheduler's syncing flag.
            0 -> (e as SyncScheduler).syncing = false
            else -> {
                // A null status is skipped; otherwise failed is set and loading is cleared, each
                // under the status lock and each followed by `updates.f`, before `f` and `b` run
                // again outside the lock.
                val status = e as LoadStatus?
                if (status != null) {
                    synchronized(status) {
                        status.failed = true
                        status.updates.f(status)
                    }
                    synchronized(status) {
                        status.loading = false
                        status.updates.f(status)
                    }
                    status.updates.f(status)
                    status.updates.b()
                }
            }
        }
    }

    /**
     * Fills the map passed in through `e` in place and returns null.
     */
    override fun apply(p1: Any?): Any? {
        val translationMap = e as MutableMap<Long, MutableSet<Any?>>
        val cursor = p1 as Cursor
        while (cursor.moveToNext()) {
            val countryConfigId = cursor.getLong(0)
            // A set is created the first time a key appears; for example, rows (5, a, b) and (5,
            // c, d) leave two entries under key 5. Because the sets are HashSets, entries that are
            // equal are kept once.
            var set = translationMap[countryConfigId]
            if (set == null) {
                set = HashSet()
                translationMap[countryConfigId] = set
            }
            set.add(za.q_2.b_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun execute(): Any? {
        val execution = e as za.c_2
        return execution.d()
    }

    override fun h(editable: Editable) {
        when (d) {
        3 -> {
            val cardView = e as CardView
            val text = editable.toString()
            with(cardView) {
                with((getComponent() as com.adyen.checkout.card.g_2).q) {
                    f = text
                }
                k()
                f.o.error = null
                // The hint switches on length: "1234567" (7 characters) gets the tax-number hint,
                // and "123456" gets the birth-date-or-tax-number hint.
                val cardHint = when {
                    text.length > 6 -> R.string.checkout_kcp_tax_number_hint
                    else -> R.string.checkout_kcp_birth_date_or_tax_number_hint
                }
                f.o.hint = cardView.e.getString(cardHint)
            }
        }
        2 -> {
            val cardView = e as com.adyen.checkout.bcmc.j_2
            val expiryDate = cardView.h.date
            with(cardView) {
                // The date is stored in `n` before `n` is handed to the component's `E`, and then
                // the error on `j` is cleared.
                with(n) {
                    b = expiryDate
                    (getComponent() as com.adyen.checkout.bcmc.a_2).E(this)
                }
                j.error = null
            }
        }
        else -> AddressFormInput.h(e as AddressFormInput, editable)
    }
    }

    override fun invoke(p1: Any) {
        when (d) {
            0 -> (p1 as androidx.media3.common.n_2.c_2).C((e as e1_2).f)
            else -> p1 as z2.b_2
        }
    }

    override fun j(p1: Bundle?) {
        (e as pf.a_2).a.j(p1)
    }

    override fun test(p1: Any?): Boolean {
        // The stored predicate decides the result by itself.
        val predicate = e as (Any?) -> Boolean
        return predicate.invoke(p1)
    }
}
