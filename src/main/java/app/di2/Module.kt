package app.di2

import cz.ixlatia.app.usecases.user.UserUseCaseFactory
import org.koin.core.qualifier.Qualifier
import java.util.UUID
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

class Module(val createdAtStart: Boolean = false) {
    /**
     * Random per instance, so two modules are equal only if they are the same module,
     * whatever their contents.
     */
    val id: String = UUID.randomUUID().toString()
    val eagerInstances = HashSet<SingleInstanceFactory<*>>()
    val mappings: HashMap<String, InstanceFactory<*>> = hashMapOf()
    val scopes = HashSet<Qualifier>()
    val includedModules = arrayListOf<Any>()

    fun isCreatedAtStart() = createdAtStart

    fun indexPrimaryType(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        // Same type, qualifier and scope qualifier give the same key, so a later registration
        // replaces the earlier factory.
        val key: String = UserUseCaseFactory.mappingKey(
            definition.primaryType,
            definition.qualifier,
            definition.scopeQualifier
        )
        saveMapping(key, instanceFactory)
    }

    fun prepareForCreationAtStart(instance: SingleInstanceFactory<*>) {
        eagerInstances.add(instance)
    }

    fun saveMapping(key: String, factory: InstanceFactory<*>) {
        mappings[key] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance is never equal to a
        // Module.
        if (other == null || Module::class.java != other.javaClass) return false
        val that = other as Module
        return id == that.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
