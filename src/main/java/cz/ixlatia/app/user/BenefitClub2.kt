/*
 * Maps one row of the benefit_clubs table for Room, with one row per user and club type, tied to a
 * row in the users table.
 */
package cz.ixlatia.app.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.checkout.model.BenefitClubType
import app.checkout.model.UserEntity
import java.util.Date

/**
 * Deleting a user row cascades to its rows here, and user_id also gets its own index.
 */
@Entity(
    tableName = "benefit_clubs",
    primaryKeys = ["user_id", "type"],
    indices = [
        Index(value = ["user_id"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = UserEntity::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class BenefitClub2(
    @ColumnInfo("user_id")
    @JvmField val userId: Long,

    @JvmField val type: BenefitClubType?,
    @JvmField val active: Boolean,
    @JvmField val expires: Date?,
)
