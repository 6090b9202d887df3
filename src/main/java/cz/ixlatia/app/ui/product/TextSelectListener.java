package cz.ixlatia.app.ui.product;

/**
 * Callback receiving the selected text as a String.
 */
public interface TextSelectListener {
    void onTextSelected(String text);
}
