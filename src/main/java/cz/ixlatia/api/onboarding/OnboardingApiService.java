/*
 * Repository wrapper holding the OnboardingApi passed to its constructor, fixed for the object's
 * lifetime.
 */
package cz.ixlatia.api.onboarding;

import cz.ixlatia.api.ApiRepositoryBase;

public final class OnboardingApiService extends ApiRepositoryBase {
    public final OnboardingApi service;

    public OnboardingApiService(OnboardingApi service) {
        this.service = service;
    }
}
