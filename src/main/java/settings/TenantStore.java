package settings;

/**
 * Persists the current tenant id and exposes tenantIdSubject for its values.
 */
public interface TenantStore {
    void clear();

    io.reactivex.subjects.a_2<String> tenantIdSubject();

    String getTenantId();

    void setTenantId(String tenantId);
}
