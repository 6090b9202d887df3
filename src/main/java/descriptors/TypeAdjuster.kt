package descriptors

import eu.ClassIdentifier
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface TypeAdjuster {
    fun adjustType(classIdentifier: ClassIdentifier, computedType: SimpleType): SimpleType

    /**
     * Returns the computed type unchanged; the class identifier is ignored.
     */
    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjustType(classIdentifier: ClassIdentifier, computedType: SimpleType): SimpleType {
            return computedType
        }
    }
}
