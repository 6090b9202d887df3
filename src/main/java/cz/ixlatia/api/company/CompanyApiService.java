/*
 * Repository wrapper that keeps the CompanyApi it is given, fixed at construction.
 */
package cz.ixlatia.api.company;

import cz.ixlatia.api.ApiRepositoryBase;

public final class CompanyApiService extends ApiRepositoryBase {
    public final CompanyApi service;

    public CompanyApiService(CompanyApi service) {
        this.service = service;
    }
}
