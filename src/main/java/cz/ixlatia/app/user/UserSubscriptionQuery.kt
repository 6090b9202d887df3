/*
 * Runs a prepared Room query and turns every cursor row into a BenefitClub2 with user id, club
 * type, active flag and expiry date. Columns are looked up by name once, and rows are converted in
 * cursor order. The cursor is closed whether or not conversion throws, while the statement is
 * released only when the object is finalized.
 */
package cz.ixlatia.app.user

import app.checkout.model.BenefitClubType
import cz.ixlatia.storage.room.converters.DateConverter
import androidx.room.util.getColumnIndexOrThrow
import java.util.ArrayList
import java.util.concurrent.Callable

class UserSubscriptionQuery(@JvmField val dao: BenefitClubDaoImpl, @JvmField val statement: androidx.room.RoomSQLiteQuery) : Callable<ArrayList<BenefitClub2>> {
    override fun call(): ArrayList<BenefitClub2> {
        val cursor = androidx.room.util.query(dao.__db, this.statement, false, null)
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is read.
            val userIdIndex = getColumnIndexOrThrow(cursor, "user_id")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val activeIndex = getColumnIndexOrThrow(cursor, "active")
            val expiresIndex = getColumnIndexOrThrow(cursor, "expires")
            val arrayList = ArrayList<BenefitClub2>(cursor.count)
            while (cursor.moveToNext()) {
                val userId = cursor.getLong(userIdIndex)
                // A NULL type column gives a null club type, not Unknown.
                val string = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                // Unrecognised type codes map to BenefitClubType.Unknown
                val clubType = if (string == null) null else {
                    var match: BenefitClubType? = null
                    val values = BenefitClubType.values()
                    for (currentType in values) {
                        if (currentType.value == string) {
                            match = currentType
                            break
                        }
                    }
                    match ?: BenefitClubType.Unknown
                }
                // Any nonzero integer counts as active, so 2 gives true and 0 gives false.
                val active = cursor.getInt(activeIndex) != 0
                // A NULL expires column reaches DateConverter.toDate as null.
                val expires = if (cursor.isNull(expiresIndex)) null else cursor.getLong(expiresIndex)
                arrayList.add(
                    BenefitClub2(
                        userId, clubType, active, DateConverter.toDate(expires)
                    )
                )
            }
            return arrayList
        } finally {
            cursor.close()
        }
    }

    /**
     * Because call() never releases the statement, the same instance can run call() repeatedly
     * until it is finalized.
     */
    protected fun finalize() {
        this.statement.release()
    }
}
