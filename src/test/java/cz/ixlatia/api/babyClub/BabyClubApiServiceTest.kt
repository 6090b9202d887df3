/*
 * Registers a fresh user on a BackendStub server, joins the baby club with one born child through
 * BabyClubApiService, then reads the children component and expects exactly that child's name.
 */
package cz.ixlatia.api.babyClub

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.dto.request.babyClub.ChildRequestDto
import cz.ixlatia.api.dto.request.babyClub.ChildrenRequestDto
import cz.ixlatia.api.dto.response.babyClub.ChildSexDto
import cz.ixlatia.api.dto.response.babyClub.ChildTypeDto
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * Joining the baby club (BabyClubApiService on the app's Retrofit, against the backend stand-in):
 * the child given when joining is listed in the club's children component.
 */
@RunWith(RobolectricTestRunner::class)
class BabyClubApiServiceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun childGivenOnJoiningIsListed() = runBlocking {
        // The token from register goes into appRetrofit, so joining and listing both go out as
        // this newly registered user.
        val token = register(stub, "club@example.com")
        val club = BabyClubApiService(appRetrofit(stub, token).create(BabyClubApi::class.java))

        // Date(0) is the epoch. Only the name is checked later, so the birth date, sex and type
        // only need to be accepted.
        val joined = club.joinBabyClub(ChildrenRequestDto(listOf(ChildRequestDto("Ema", ChildSexDto.SEX_FEMALE, Date(0), ChildTypeDto.TYPE_BORN))))
        val children = club.getChildrenComponent()

        assertEquals(true, joined.isSuccessful)
        // Comparing with listOf checks both count and order, so an extra or duplicated child fails
        // too.
        assertEquals(listOf("Ema"), (children as NetworkResult.Success).content.map { it.name })
    }
}
