package cz.ixlatia.api.onboarding

import cz.ixlatia.api.dto.response.tutorial.OnboardingTutorialsDto
import retrofit2.adapter.rxjava2.Result
import ox.f_2
import ox.s_2

interface OnboardingApi {

    /**
     * Unlike most calls, this is not suspending; ApiResponseConverter consumes the Result result.
     */
    @f_2("/api/{apiVersion}/onboarding/screens")
    fun getOnboardingScreens(
        @s_2("apiVersion") apiVersion: String
    ): io.reactivex.Single<Result<OnboardingTutorialsDto>>

}
