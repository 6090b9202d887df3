/*
 * Holds the resumable state of removeAllEvents. When resumed, it records the result and re-enters
 * that method with itself as the continuation, so execution continues from the step where it
 * stopped.
 */
package fentetec.events.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fentetec.mobile.sdk.internal.database.dao.SessionEventDao$DefaultImpls", f = "SessionEventDao.kt", l = {16,
        17}, m = "removeAllEvents")
public final class SessionEventDaoRemoveAllEventsContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so removeAllEvents can read the value the suspended step
        // produced.
        this.result = obj;
        // The sign bit marks the label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return SessionEventDao.SessionEventDaoDefaults.removeAllEvents(null, this);
    }

    protected SessionEventDaoRemoveAllEventsContinuation() {
        super(null);
    }
}
