package kotlinx.coroutines.flow

/**
 * The shortened name the Java callers use for [catch], which Java can't call by its name: the
 * upstream flow, with a failure handed to [action] instead of reaching the collector.
 */
class r_2<T>(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit) :
    Flow<T> by upstream.catch(action)
