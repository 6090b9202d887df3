package context

import kotlin.reflect.jvm.internal.impl.types.b0_2

/**
 * Always passes a null type context to ContextBase, unlike DeclarationContext.
 */
class ClassContext(val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2, receiverType: b0_2) :
    ContextBase(receiverType, null) {

    override fun toString() = "$type: Ctx { $classDescriptor }"
}
