/*
 * Saves the current tenant id in preferences and publishes it through a BehaviorSubject, so late
 * subscribers get the latest id. The first construction moves an id from the legacy store and
 * wipes that store; every construction then replays the saved id into the subject.
 */
package settings;

import android.content.Context;

import io.reactivex.subjects.BehaviorSubject;

import storage.PrefsImpl;
import storage.PrefsStore;
import storage.SharedPrefs;

import kotlin.Unit;

public final class TenantRepository implements TenantStore {
    public final PrefsStore prefs;
    public final BehaviorSubject<String> tenantIdSubject = BehaviorSubject.create();

    public TenantRepository(Context context, PrefsImpl prefs) {
        this.prefs = prefs;
        // One-time move of the tenant id out of the legacy user prefs.
        SharedPrefs sharedPrefs = new SharedPrefs(context, "user_prefs", true);
        // The flag is set after clear, so it survives the wipe and the migration runs only once.
        if (!sharedPrefs.getBoolean("cleaned", false)) {
            String string = sharedPrefs.getString("tenantId", (String) null);
            if (string != null) {
                setTenantId(string);
                sharedPrefs.remove("tenantId");
            }
            sharedPrefs.clear();
            sharedPrefs.putBoolean("cleaned", true);
        }
        // Seeds the subject from storage. After a migration, setTenantId has already emitted the
        // id, so it is emitted a second time here.
        String tenantId = getTenantId();
        if (tenantId != null) {
            this.tenantIdSubject.onNext(tenantId);
        }
    }

    @Override
    public final void clear() {
        this.prefs.remove("tenantId");
    }

    @Override
    public final BehaviorSubject<String> tenantIdSubject() {
        return this.tenantIdSubject;
    }
    
    @Override
    public final void setTenantId(String tenantId) {
        if (tenantId != null) {
            this.tenantIdSubject.onNext(tenantId);
        }
        PrefsStore prefsStore = this.prefs;
        Unit unit;
        if (tenantId != null) {
            prefsStore.putString("tenantId", tenantId);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            prefsStore.remove("tenantId");
        }
    }

    @Override
    public final String getTenantId() {
        return this.prefs.getString("tenantId", (String) null);
    }
}
