package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.common.PaletteProvider
import cz.ixlatia.domain.source.ProductRecipesRemoteSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import recipesource.RecipeSource

object ChefModules : PaletteProvider {

    override val background: Module = module {
        // The ChefRecipesRepository single registered here is what the repo and remote-source
        // definitions resolve.
        single(definition = ChefApiDefinition)
    }

    override val outline: Module = module {
        // The bind makes this resolvable as ChefRecipeRepository, which the view model and
        // RecipeSource definitions request.
        single(definition = ChefRepoDefinition()).bind(ChefRecipeRepository::class)
    }

    // The chef feature contributes no module to this slot.
    override val primary: Module?
        get() = null

    // The chef feature contributes no module to this slot.
    override val secondary: Module?
        get() = null

    /**
     * This getter builds a new Module on each access, unlike background and outline, which are
     * built once.
     */
    override val tertiary: Module
        get() = module {
            single(definition = ProductRecipesSourceDefinition()).bind(ProductRecipesRemoteSource::class)
        }

    // The chef feature contributes no module to this slot.
    override val onPrimary: Module?
        get() = null

    override val error: Module
        get() = module {
            // ChefFiltersViewModelDefinition and ChefRecipeAttributesViewModelDefinition need an attribute slug list, and
            // ChefRecipeDetailViewModelDefinition needs a Long, passed as parameters.
            viewModel(definition = ChefViewModelDefinition())
            viewModel(definition = ChefSearchViewModelDefinition())
            viewModel(definition = ChefFavoritesViewModelDefinition())
            viewModel(definition = ChefFiltersViewModelDefinition)
            viewModel(definition = ChefRecipeAttributesViewModelDefinition)
            viewModel(definition = ChefRecipeDetailViewModelDefinition)
        }

    override val surface: Module
        get() = module {
            // Depends on the ChefRecipeRepository bind in repoModule.
            single(definition = RecipeRepoDefinition()).bind(RecipeSource::class)
        }

    // The chef feature contributes no module to this slot.
    override val onSurface: Module?
        get() = null
}
