package recipes

/** What ProductRecipesUseCase reads a product's recipe ids from: the chef [data.DataSource]. */
typealias RecipeProvider = data.DataSource
