/*
 * Holds the state of CustomEventDaoDefaults.removeAllEvents between suspensions, keeping the dao
 * in a field. invokeSuspend stores the resumed result, sets the sign bit of label, and calls
 * removeAllEvents again with a null dao and this object as its continuation.
 */
package fentetec.events.dao;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.fentetec.mobile.sdk.internal.database.dao.CustomEventDao$DefaultImpls",
        f = "CustomEventDao.kt",
        l = {16, 17},
        m = "removeAllEvents"
)
public final class CustomEventDaoRemoveAllEventsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Object dao;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CustomEventDao.CustomEventDaoDefaults.removeAllEvents(null, this);
    }

    protected CustomEventDaoRemoveAllEventsContinuation() {
        super(null);
    }
}
