package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable {
    public final ActivityResultRegistry f;
    public final int d;
    public final ActivityResultContract.SynchronousResult e;

    public f_2(ActivityResultRegistry registry, int code, ActivityResultContract.SynchronousResult result) {
        this.f = registry;
        this.d = code;
        this.e = result;
    }

    @Override
    public final void run() {
        Object value = this.e.getValue();
        // Codes with no registered key drop the result. A registered callback gets the value at
        // most once (only while its key is still launched); with no callback attached, the value
        // is kept as a pending result under its key.
        this.f.dispatchResult(this.d, value);
    }
}
