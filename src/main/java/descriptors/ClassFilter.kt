package descriptors

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor

interface ClassFilter {
    fun accept(classDescriptor: DeserializedClassDescriptor, descriptor: DeserializedSimpleFunctionDescriptor): Boolean

    /**
     * Accepts every member, regardless of either descriptor.
     */
    object AcceptAllFilter : ClassFilter {
        override fun accept(classDescriptor: DeserializedClassDescriptor, descriptor: DeserializedSimpleFunctionDescriptor): Boolean {
            return true
        }
    }

    /**
     * Rejects members for which descriptor.h().T(excludedAnnotation) is true; classDescriptor is
     * not consulted.
     */
    object NonDeprecatedFilter : ClassFilter {
        override fun accept(classDescriptor: DeserializedClassDescriptor, descriptor: DeserializedSimpleFunctionDescriptor): Boolean {
            return !descriptor.h().T(ClassFilterAnnotations.excludedAnnotation)
        }
    }
}
