/*
 * Wraps the default removeAllEvents body for one SessionEventDaoImpl as a one-argument function
 * that takes a Continuation, so that body can be passed where a Function1 is expected.
 */
package fentetec.events.dao;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class SessionEventDaoFunction implements Function1 {
    public final SessionEventDaoImpl dao;

    public SessionEventDaoFunction(SessionEventDaoImpl sessionEventDaoImpl) {
        this.dao = sessionEventDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Continuation; any other type throws ClassCastException.
        Continuation continuation = (Continuation) obj;
        SessionEventDaoImpl dao = this.dao;
        return SessionEventDao.SessionEventDaoDefaults.removeAllEvents(dao, continuation);
    }
}
