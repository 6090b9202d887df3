package context

import kotlin.reflect.jvm.internal.impl.types.b0_2

/**
 * Forwards the optional type context; toString shows only the descriptor.
 */
class DeclarationContext(
    val declarationDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a_2,
    receiverType: b0_2,
    typeCtx: TypeContext?
) :
    ContextBase(receiverType, typeCtx) {

    override fun toString() = "Cxt { $declarationDescriptor }"
}
