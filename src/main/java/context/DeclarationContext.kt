/*
 * Pairs a callable declaration's descriptor with a receiver type and an optional type context, and
 * passes both of them to ContextBase.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationContext(
    val declarationDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    typeCtx: TypeContext?
) :
    ContextBase(receiverType, typeCtx) {

    override fun toString() = "Cxt { $declarationDescriptor }"
}
