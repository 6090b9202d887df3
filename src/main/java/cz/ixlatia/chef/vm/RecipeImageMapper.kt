/*
 * Reduces a recipe resource to its image and keeps the resource's state: an Error that has data
 * carries the image, and a resource without data yields a null image.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeDetail

internal object RecipeImageMapper : Function1<Resource<ChefRecipeDetail>, Resource<String?>> {
    override fun invoke(recipeRes: Resource<ChefRecipeDetail>): Resource<String?> {
        val image = recipeRes.data?.image
        return when (recipeRes) {
            is Resource.Success -> Resource.Success(image)
            is Resource.Processing -> Resource.Processing(image)
            is Resource.Error -> Resource.Error(recipeRes.source, recipeRes.message, image, recipeRes.type)
        }
    }
}
