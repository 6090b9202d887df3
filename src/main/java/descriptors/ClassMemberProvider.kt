package descriptors

import eu.MemberName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.d_2

interface ClassMemberProvider {
    fun getConstructors(classDescriptor: d_2): Collection<*>

    /**
     * Only functions matching the given name are returned.
     */
    fun getFunctions(name: MemberName, classDescriptor: d_2): Collection<*>

    fun getNestedClasses(classDescriptor: d_2): Collection<*>

    fun getInnerClasses(classDescriptor: d_2): Collection<*>

    /**
     * Null object: every lookup returns an empty list, so callers see no constructors, functions
     * or nested or inner classes.
     */
    object EmptyClassMemberProvider : ClassMemberProvider {
        override fun getConstructors(classDescriptor: d_2): Collection<*> {
            return emptyList<Any>()
        }

        override fun getFunctions(name: MemberName, classDescriptor: d_2): Collection<*> {
            return emptyList<Any>()
        }

        override fun getNestedClasses(classDescriptor: d_2): Collection<*> {
            return emptyList<Any>()
        }

        override fun getInnerClasses(classDescriptor: d_2): Collection<*> {
            return emptyList<Any>()
        }
    }
}
