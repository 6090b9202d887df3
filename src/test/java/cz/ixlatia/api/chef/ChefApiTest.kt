package cz.ixlatia.api.chef

import backend.BackendStub
import backend.appRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A recipe's detail page (ChefApi on the app's Retrofit, against the backend stand-in): one step
 * per ingredient of the catalogue's recipe, its tags and its sized image.
 */
@RunWith(RobolectricTestRunner::class)
class ChefApiTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun recipeDetailHoldsItsStepsTagsAndImage() {
        val recipe = appRetrofit(stub, "").create(ChefApi::class.java).getRecipeDetail("v1", 501).blockingGet().data

        assertEquals("Apple and cheese salad", recipe.name)
        assertEquals(listOf(1, 2, 3), recipe.directions!!.single().steps!!.map { it.stepNumber })
        assertEquals(listOf("salad", "quick"), recipe.tags!!.map { it.slug })
        assertTrue(recipe.image!!.srcset!!.big!!.endsWith("images/recipe/501.png"))
    }
}
