package context

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

// kotlin-reflect's receiver values under the names ClassContext and DeclarationContext (copies of
// its context receivers) use.

/** A receiver value of a type, with the receiver it was made from (or null). */
typealias ContextBase = AbstractReceiverValue

/** A receiver value (its type). */
typealias TypeContext = ReceiverValue
