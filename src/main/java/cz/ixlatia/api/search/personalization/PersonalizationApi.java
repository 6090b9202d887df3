/*
 * Repository wrapper holding the PersonalizationRecommendationApi passed at construction, assigned
 * once and never replaced afterwards.
 */
package cz.ixlatia.api.search.personalization;

import cz.ixlatia.api.ApiRepositoryBase;

public final class PersonalizationApi extends ApiRepositoryBase {
    public final PersonalizationRecommendationApi service;

    public PersonalizationApi(PersonalizationRecommendationApi service) {
        this.service = service;
    }
}
