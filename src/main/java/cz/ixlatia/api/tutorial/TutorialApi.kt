/*
 * Fetches tutorial content and whether a tutorial should be shown, with the API version filled
 * into the path by the caller.
 */
package cz.ixlatia.api.tutorial

import cz.ixlatia.api.dto.request.tutorial.TutorialTypeDto
import cz.ixlatia.api.dto.response.tutorial.ShowTutorialDto
import cz.ixlatia.api.dto.response.tutorial.TutorialDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TutorialApi {
    /**
     * A leading slash resolves from the host root, not from the base URL's path.
     */
    @GET("/api/{apiVersion}/tutorial/{tutorialType}")
    suspend fun getTutorial(
        @Path("apiVersion") apiVersion: String,
        @Path("tutorialType") tutorialName: String
    ): Response<TutorialDto>

    @GET("/api/{apiVersion}/tutorial/should-show/{tutorialType}")
    suspend fun getTutorialShouldShow(
        @Path("apiVersion") apiVersion: String,
        @Path("tutorialType") tutorialTypeDto: TutorialTypeDto
    ): Response<ShowTutorialDto>
}
