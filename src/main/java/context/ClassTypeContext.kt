/*
 * Exposes a class descriptor as both a type context and a classifier context, and reports the
 * descriptor's default type as its type.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassTypeContext(classDescriptor: ClassDescriptor) : TypeContext, ClassifierContext {
    private val classDescriptor: ClassDescriptor = classDescriptor
    val typeDescriptor: ClassDescriptor = classDescriptor
    override fun getType(): KotlinType = classDescriptor.defaultType

    override fun getClassDescriptor(): ClassDescriptor = classDescriptor

    /**
     * Equality and hashing depend only on the descriptor, so two instances built from the same
     * descriptor are equal and work as the same map key.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? ClassTypeContext ?: return false
        return classDescriptor == that.classDescriptor
    }

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString() = "Class{${type}}"
}
