/*
 * Groups callbacks that share caseIndex, target and argument, which each method casts to the types
 * its case needs. Depending on the case, it builds a string through SmartlookBase, loads benefit
 * clubs for a user id, or stores a trimmed search phrase with the current time and then calls
 * cleanUp on the DAO.
 */
package cz.ixlatia.app.user

import android.os.Bundle
import app.checkout.model.BenefitClubType
import app.storage.search.SearchHistoryDao
import app.storage.search.SearchHistoryDaoImpl
import app.ui.listeners.PlayerListener
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.SmartlookSensitivity
import cz.ixlatia.storage.room.converters.DateConverter
import events.EventCallback
import mediautil.ListenerRegistry
import rxfunctions.Mapper
import java.util.Date

// Shared implementation of several callbacks; caseIndex selects which body runs.
class SearchPhraseSaver(@JvmField val caseIndex: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Mapper, ListenerRegistry.Event, EventCallback, s8_2.b_2 {

    /**
     * caseIndex 3 passes target and argument to SmartlookBase.J. Every other index treats target
     * as a String key and argument as a Bundle.
     */
    override fun a(): String {
        return when (this.caseIndex) {
            3 -> SmartlookBase.J(this.target as SmartlookSensitivity, this.argument as Array<Class<*>>)
            else -> {
                val key = this.target as String
                SmartlookBase.g0(this.argument as Bundle, key)
            }
        }
    }

    /**
     * Here only caseIndex 0 is special; any other index, 3 included, runs the search history
     * insert.
     */
    override fun apply(input: Any): Any? {
        when (this.caseIndex) {
            0 -> {
                val repository = this.target as UserRepository2
                val clubType = this.argument as BenefitClubType
                // input must be a Long user id, and the argument's club type is passed along with
                // it.
                return repository.database.getBenefitClubs(input as Long, clubType)
            }
            else -> {
                val dao = this.target as SearchHistoryDao
                val phrase = this.argument as String
                // Strips leading and trailing characters up to the space code point, so a phrase
                // wrapped in spaces, tabs or newlines is stored without them.
                val trimmed = phrase.trim { it <= ' ' }
                val date = Date()
                val daoImpl = dao as SearchHistoryDaoImpl
                val db = daoImpl.db
                // l and m run before the insert. A runs only when the insert block finished
                // without throwing, and p runs in the finally whether or not it did.
                db.l()
                db.m()
                try {
                    val adapter = daoImpl.insertionAdapter
                    val statement = adapter.a()
                    try {
                        // Binding indexes are 1-based: column 1 gets 0, column 2 the trimmed
                        // phrase and column 3 the timestamp.
                        statement.bindLong(1, 0L)
                        statement.bindString(2, trimmed)
                        val timestamp = DateConverter.toTimestamp(date)
                        // A null timestamp from DateConverter is bound as SQL NULL rather than as
                        // a number.
                        if (timestamp == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindLong(3, timestamp)
                        }
                        statement.executeInsert()
                    } finally {
                        // The statement goes back to the adapter even when binding or executing
                        // throws.
                        adapter.d(statement)
                    }
                    db.A()
                } finally {
                    db.p()
                }
                // cleanUp runs only after the transaction block ended without an exception, so
                // returning true means both steps completed.
                dao.cleanUp()
                return true
            }
        }
    }

    override fun invoke(builder: Any) {
        when (this.caseIndex) {
            0 -> {
                (builder as PlayerListener).javaClass
                return
            }
            else -> {
                (builder as PlayerListener).javaClass
                return
            }
        }
    }
}
