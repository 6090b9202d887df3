/*
 * Decides for each function descriptor, together with its owning class descriptor, whether the
 * function passes; the built-in objects either pass everything or look only at the function's
 * annotations.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt

interface ClassFilter {
    fun accept(classDescriptor: ClassDescriptor, descriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Stateless singleton that returns true for every pair, so no function is ever filtered out.
     */
    object AcceptAllFilter : ClassFilter {
        override fun accept(classDescriptor: ClassDescriptor, descriptor: SimpleFunctionDescriptor): Boolean {
            return true
        }
    }

    /**
     * Rejects members annotated as platform dependent; classDescriptor is
     * not consulted.
     */
    object NonDeprecatedFilter : ClassFilter {
        override fun accept(classDescriptor: ClassDescriptor, descriptor: SimpleFunctionDescriptor): Boolean {
            // The annotation name is fetched again on each call; a function without that
            // annotation yields true.
            return !descriptor.annotations.hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
        }
    }
}
