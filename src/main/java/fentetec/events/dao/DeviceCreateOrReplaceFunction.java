/*
 * Holds a DeviceDaoImpl and a DeviceData. When invoked with a continuation, it calls
 * DeviceDaoDefaults.createOrReplaceDevice on them and returns whatever that suspending call
 * returns.
 */
package fentetec.events.dao;

import app.events.model.DeviceData;

public final class DeviceCreateOrReplaceFunction implements kotlin.jvm.functions.Function1 {
    public final DeviceData device;

    public final DeviceDaoImpl dao;

    @Override
    public final Object invoke(final Object p1) {
        return DeviceDao.DeviceDaoDefaults.createOrReplaceDevice(dao, device, ((kotlin.coroutines.Continuation) p1));
    }

    public DeviceCreateOrReplaceFunction(final DeviceDaoImpl dao, final DeviceData device) {
        super();
        this.dao = dao;
        this.device = device;
    }
}
