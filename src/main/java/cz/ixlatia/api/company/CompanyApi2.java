package cz.ixlatia.api.company;

import cz.ixlatia.api.ApiRepositoryBase;

/**
 * Repository wrapper holding its CompanyApi, fixed at construction.
 */
public final class CompanyApi2 extends ApiRepositoryBase {
    public final CompanyApi service;

    public CompanyApi2(CompanyApi service) {
        this.service = service;
    }
}
