package recipesource

/** The recipes of given ids that ProductRecipesUseCase reads (its data.DataSource). */
typealias RecipeSource = data.DataSource
