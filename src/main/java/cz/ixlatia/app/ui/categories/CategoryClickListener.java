/*
 * Callbacks for a tapped category: an action that also carries its name, or a plain selection,
 * both with position and a nullable id.
 */
package cz.ixlatia.app.ui.categories;

public interface CategoryClickListener {
    void onCategoryAction(String name, int position, Long id);

    void onCategorySelected(int position, Long id);
}
