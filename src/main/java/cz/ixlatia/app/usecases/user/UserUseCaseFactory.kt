package cz.ixlatia.app.usecases.user

import kotlin.reflect.KClass
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier

/**
 * Koin's global context under the name its readers use (`KoinHolder`, `Module`): the
 * started Koin application, and the key a definition is indexed under.
 */
object UserUseCaseFactory {

    /** The started Koin application, or null before Koin is started. */
    @JvmStatic
    val koinApplication: KoinApplication?
        get() = GlobalContext.getKoinApplicationOrNull()

    /** Koin's index key of a definition: its type, qualifier and scope qualifier. */
    @JvmStatic
    fun mappingKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(type, qualifier, scopeQualifier)
}
