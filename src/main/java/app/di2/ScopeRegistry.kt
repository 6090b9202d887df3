package app.di2

import cz.ixlatia.app.usecases.user.UserUseCaseFactory
import org.koin.core.qualifier.Qualifier
import java.util.UUID
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

class ScopeRegistry(val root: Boolean = false) {
    /**
     * Random per instance, so two registries are equal only if they are the same registry,
     * whatever their contents.
     */
    val uuid: String = UUID.randomUUID().toString()
    val createdInstances = HashSet<SingleInstanceFactory<*>>()
    val factories: HashMap<String, InstanceFactory<*>> = hashMapOf()
    val listeners = HashSet<Qualifier>()
    val children = arrayListOf<Any>()

    fun isRoot() = root

    fun registerFactory(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        // Same type, qualifier and scope qualifier give the same key, so a later registration
        // replaces the earlier factory.
        val key: String = UserUseCaseFactory.mappingKey(
            definition.primaryType,
            definition.qualifier,
            definition.scopeQualifier
        )
        putFactory(key, instanceFactory)
    }

    fun addInstance(instance: SingleInstanceFactory<*>) {
        createdInstances.add(instance)
    }

    fun putFactory(key: String, factory: InstanceFactory<*>) {
        factories[key] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance is never equal to a
        // ScopeRegistry.
        if (other == null || ScopeRegistry::class.java != other.javaClass) return false
        val that = other as ScopeRegistry
        return uuid == that.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
