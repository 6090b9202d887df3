package context

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2
import kotlin.reflect.jvm.internal.impl.types.b0_2

class ClassTypeContext(classDescriptor: b_2) : TypeContext, ClassifierContext {
    private val classDescriptor: e_2 = classDescriptor
    val typeDescriptor: e_2 = classDescriptor
    override val type: b0_2
        get() = classDescriptor.x()

    override fun getClassDescriptor(): e_2 = classDescriptor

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
