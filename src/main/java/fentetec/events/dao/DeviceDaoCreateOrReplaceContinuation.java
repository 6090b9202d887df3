/*
 * Holds the state of DeviceDaoDefaults.createOrReplaceDevice between suspensions, keeping the dao
 * and the device in fields. invokeSuspend saves the resumed result, sets the sign bit of label,
 * and calls createOrReplaceDevice again with null arguments and this object as its continuation.
 */
package fentetec.events.dao;

import app.events.model.DeviceData;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.fentetec.mobile.sdk.internal.database.dao.DeviceDao$DefaultImpls",
        f = "DeviceDao.kt",
        l = {13, 14},
        m = "createOrReplaceDevice"
)
public final class DeviceDaoCreateOrReplaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public DeviceDao dao;
    public DeviceData device;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DeviceDao.DeviceDaoDefaults.createOrReplaceDevice(null, null, this);
    }

    protected DeviceDaoCreateOrReplaceContinuation() {
        super(null);
    }
}
