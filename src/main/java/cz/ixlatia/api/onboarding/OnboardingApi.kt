package cz.ixlatia.api.onboarding

import cz.ixlatia.api.dto.response.tutorial.OnboardingTutorialsDto
import mx.d_2
import ox.f_2
import ox.s_2

interface OnboardingApi {

    /**
     * Unlike most calls, this is not suspending; ApiResponseConverter consumes the d_2 result.
     */
    @f_2("/api/{apiVersion}/onboarding/screens")
    fun getOnboardingScreens(
        @s_2("apiVersion") apiVersion: String
    ): `is`.s_2<d_2<OnboardingTutorialsDto>>

}
