/*
 * Holds registration form input; child type and sex are required, while name and birth date start
 * null.
 */
package registration

import cz.ixlatia.domain.model.ChildSex
import cz.ixlatia.domain.model.ChildType
import java.util.Date

data class RegistrationScreenState(
    val childType: ChildType,
    val childSex: ChildSex,
    val name: String? = null,
    val birthDate: Date? = null
)
