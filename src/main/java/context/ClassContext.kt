/*
 * Wraps a class descriptor as a context that has the given receiver type and passes no type
 * context to ContextBase.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassContext(val classDescriptor: ClassDescriptor, receiverType: KotlinType) :
    ContextBase(receiverType, null) {

    override fun toString() = "$type: Ctx { $classDescriptor }"
}
