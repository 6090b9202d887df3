/*
 * Immutable pair of flags telling whether the product description and the ingredients list are
 * expanded, with value equality over both flags.
 */
package cz.ixlatia.app.vm.product;

public final class ProductDetailShowMoreLessState {
    public final boolean descriptionExpanded;
    public final boolean ingredientsExpanded;

    public ProductDetailShowMoreLessState(boolean descriptionExpanded, boolean ingredientsExpanded) {
        this.descriptionExpanded = descriptionExpanded;
        this.ingredientsExpanded = ingredientsExpanded;
    }
    /**
     * The default state has both parts collapsed.
     */
    public ProductDetailShowMoreLessState() {
        this(false, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductDetailShowMoreLessState)) {
            return false;
        }
        ProductDetailShowMoreLessState other = (ProductDetailShowMoreLessState) o;
        if (this.descriptionExpanded != other.descriptionExpanded) {
            return false;
        }
        return this.ingredientsExpanded == other.ingredientsExpanded;
    }

    @Override
    public final int hashCode() {
        // The description flag times 31 plus the ingredients flag, so the four states hash to 0,
        // 1, 31 and 32 and never collide; equal states get equal hashes.
        int result = (this.descriptionExpanded ? 1 : 0) * 31;
        return result + (this.ingredientsExpanded ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ProductDetailShowMoreLessState(isDescriptionExpended=" + descriptionExpanded + ", isIngredientsExpanded=" + ingredientsExpanded + ")";
    }
}
