package cz.ixlatia.api.onboarding;

import cz.ixlatia.api.ApiRepositoryBase;

/**
 * Repository wrapper holding its OnboardingApi, fixed at construction.
 */
public final class OnboardingApi2 extends ApiRepositoryBase {
    public final OnboardingApi service;

    public OnboardingApi2(OnboardingApi service) {
        this.service = service;
    }
}
