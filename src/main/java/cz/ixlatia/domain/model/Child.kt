/*
 * Holds a child's name, sex, type and two birthday dates.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class Child(
    val id: Long = 0,
    val name: String,
    val sex: ChildSex,
    val birthday: Date,
    val birthdayZoned: Date,
    val type: ChildType
)
