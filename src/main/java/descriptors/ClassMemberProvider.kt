/*
 * Supplies a deserialized class descriptor's constructors, its functions of a given name, and its
 * nested and inner classes, each as an untyped collection, so callers can swap implementations to
 * change which members a class shows.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

interface ClassMemberProvider {
    fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*>

    fun getFunctions(name: Name, classDescriptor: DeserializedClassDescriptor): Collection<*>

    fun getNestedClasses(classDescriptor: DeserializedClassDescriptor): Collection<*>

    fun getInnerClasses(classDescriptor: DeserializedClassDescriptor): Collection<*>

    /**
     * Stateless singleton whose four methods each return an empty list whatever the descriptor or
     * name, so a class resolved through it shows no constructors, functions, nested or inner
     * classes.
     */
    object EmptyClassMemberProvider : ClassMemberProvider {
        override fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getFunctions(name: Name, classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getNestedClasses(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getInnerClasses(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }
    }
}
