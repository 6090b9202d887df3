/*
 * Koin definition that constructs a MessageBoxRemoteSourceImpl with its api resolved from the
 * scope; it returns the implementation class itself, and caller parameters are unused.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.MessageBoxRemoteSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UnnecessaryQualifiedReference")
internal class MessageBoxRemoteSourceFactory : Lambda<MessageBoxRemoteSourceImpl>(2), Function2<Scope, ParametersHolder, MessageBoxRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): MessageBoxRemoteSourceImpl = MessageBoxRemoteSourceImpl(api = scope.get())
}
