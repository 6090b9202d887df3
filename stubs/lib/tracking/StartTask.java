// Stand-in for the Facebook SDK's codeless session check (private in the served facebook-core): the
// task the shake listener queues on the SDK executor. It records the request and asks no server.
package tracking;

import android.util.Log;

public final class StartTask implements Runnable {
    private final String appId;
    private final int kind;

    public StartTask(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("TrackingManager", "codeless session check for app " + appId + " (" + kind + ")");
    }
}
