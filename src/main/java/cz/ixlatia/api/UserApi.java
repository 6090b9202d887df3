/*
 * Repository wrapper holding the LegalDocumentsApi passed at construction.
 */
package cz.ixlatia.api;

public final class UserApi extends ApiRepositoryBase {
    public final LegalDocumentsApi dataSource;

    public UserApi(LegalDocumentsApi dataSource) {
        this.dataSource = dataSource;
    }
}
