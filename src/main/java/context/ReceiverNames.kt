package context

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ThisClassReceiver

// kotlin-reflect's receiver values under the names this package's copies of its receivers
// (ClassContext, DeclarationContext, ClassTypeContext) use.

/** A receiver value of a type, with the receiver it was made from (or null). */
typealias ContextBase = AbstractReceiverValue

/** A receiver value (its type). */
typealias TypeContext = ReceiverValue

/** A receiver value that is a class's `this`. */
typealias ClassifierContext = ThisClassReceiver
