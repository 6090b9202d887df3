package cz.ixlatia.api.onboarding

import cz.ixlatia.api.dto.response.tutorial.OnboardingTutorialsDto
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface OnboardingApi {

    /**
     * Unlike most calls, this is not suspending; ApiResponseConverter consumes the Result result.
     */
    @GET("/api/{apiVersion}/onboarding/screens")
    fun getOnboardingScreens(
        @Path("apiVersion") apiVersion: String
    ): io.reactivex.Single<Result<OnboardingTutorialsDto>>

}
