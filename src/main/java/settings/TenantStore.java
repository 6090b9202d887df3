/*
 * Contract for reading, writing and clearing the tenant id and for observing its changes.
 */
package settings;

public interface TenantStore {
    void clear();

    io.reactivex.subjects.BehaviorSubject<String> tenantIdSubject();

    String getTenantId();

    void setTenantId(String tenantId);
}
