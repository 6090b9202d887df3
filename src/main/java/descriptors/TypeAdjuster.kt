package descriptors

import eu.ClassIdentifier
import kotlin.reflect.jvm.internal.impl.types.j0_2

interface TypeAdjuster {
    fun adjustType(classIdentifier: ClassIdentifier, computedType: j0_2): j0_2

    /**
     * Returns the computed type unchanged; the class identifier is ignored.
     */
    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjustType(classIdentifier: ClassIdentifier, computedType: j0_2): j0_2 {
            return computedType
        }
    }
}
