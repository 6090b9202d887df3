/*
 * Lets the type computed for a class identifier be replaced before use; the identity object
 * returns the computed type unchanged.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface TypeAdjuster {
    fun adjustType(classIdentifier: ClassId, computedType: SimpleType): SimpleType

    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjustType(classIdentifier: ClassId, computedType: SimpleType): SimpleType {
            return computedType
        }
    }
}
