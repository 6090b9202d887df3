package descriptors

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.l_2

interface ClassFilter {
    fun accept(classDescriptor: d_2, descriptor: l_2): Boolean

    /**
     * Accepts every member, regardless of either descriptor.
     */
    object AcceptAllFilter : ClassFilter {
        override fun accept(classDescriptor: d_2, descriptor: l_2): Boolean {
            return true
        }
    }

    /**
     * Rejects members for which descriptor.h().T(excludedAnnotation) is true; classDescriptor is
     * not consulted.
     */
    object NonDeprecatedFilter : ClassFilter {
        override fun accept(classDescriptor: d_2, descriptor: l_2): Boolean {
            return !descriptor.h().T(ClassFilterAnnotations.excludedAnnotation)
        }
    }
}
