package cz.ixlatia.framework.usecases.category;

/**
 * Pairs the category structure use case with the category component data use case for building a
 * tree. It defines no operations.
 */
public final class CategoryTreeUseCase {
    public final CategoryStructureUseCase structureUseCase;
    public final GetCategoryComponentDataUseCase detailUseCase;

    public CategoryTreeUseCase(
            CategoryStructureUseCase structureUseCase,
            GetCategoryComponentDataUseCase detailUseCase
    ) {
        this.structureUseCase = structureUseCase;
        this.detailUseCase = detailUseCase;
    }

}
