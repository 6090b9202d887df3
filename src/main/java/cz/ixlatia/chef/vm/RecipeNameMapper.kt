/*
 * Maps a recipe resource to an Optional of its name, which is empty when peek gives no recipe or
 * the name is null.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.chef.ChefRecipeDetail

internal object RecipeNameMapper : Function1<Resource<ChefRecipeDetail>, Optional<String>> {
    override fun invoke(it: Resource<ChefRecipeDetail>): Optional<String> = it.peek()?.name.toOptional()
}
