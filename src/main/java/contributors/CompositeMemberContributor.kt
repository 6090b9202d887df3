/*
 * Fans each member-lookup call out to a list of delegate contributors, in list order. Collect
 * methods build a fresh list by appending every delegate's results. Add methods hand the caller's
 * result list to each delegate to append in place. The delegate list is fixed at construction and
 * starts empty, so as written collect calls return empty lists and add calls leave result
 * unchanged.
 */
package contributors

import names.Name

class CompositeMemberContributor : MemberContributor {
    private val delegates: List<MemberContributor> = listOf()

    /**
     * Results are appended without filtering, so duplicates across delegates are kept.
     */
    override fun collectConstructors(
        thisDescriptor: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e_2
    ): ArrayList<Any?> {
        val constructors = ArrayList<Any?>()
        delegates.forEach { delegate: MemberContributor -> constructors.addAll(delegate.collectConstructors(
            thisDescriptor
        )) }
        return constructors
    }

    /**
     * This descriptor type comes from a different package than the one collectConstructors takes.
     */
    override fun addExtraConstructors(
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2,
        result: ArrayList<Any?>
    ) {
        delegates.forEach { delegate: MemberContributor -> delegate.addExtraConstructors(
            thisDescriptor,
            result
        ) }
    }

    override fun collectNestedClassNames(
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2
    ): ArrayList<Any?> {
        val names = ArrayList<Any?>()
        delegates.forEach { delegate: MemberContributor -> names.addAll(delegate.collectNestedClassNames(
            thisDescriptor
        )) }
        return names
    }

    override fun addFunctions(
        thisDescriptor: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e_2,
        name: Name,
        result: ArrayList<Any?>
    ) {
        delegates.forEach { delegate: MemberContributor -> delegate.addFunctions(
            thisDescriptor, name, result
        ) }
    }

    override fun addProperties(
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2,
        name: Name,
        result: ArrayList<Any?>
    ) {
        delegates.forEach { delegate: MemberContributor -> delegate.addProperties(
            thisDescriptor, name, result
        ) }
    }
}
