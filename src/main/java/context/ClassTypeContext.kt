package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassTypeContext(classDescriptor: AbstractClassDescriptor) : TypeContext, ClassifierContext {
    private val classDescriptor: ClassDescriptor = classDescriptor
    val typeDescriptor: ClassDescriptor = classDescriptor
    override val type: KotlinType
        get() = classDescriptor.x()

    override fun getClassDescriptor(): ClassDescriptor = classDescriptor

    /**
     * Equality and hashCode use only the class descriptor, so two contexts for the same descriptor
     * match as map keys.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? ClassTypeContext ?: return false
        return classDescriptor == that.classDescriptor
    }

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString() = "Class{${type}}"
}
