/*
 * Two section display modes: Edit shows the expanded content, View the collapsed one.
 */
package cz.ixlatia.app.ui.order;

public enum ViewMode {
	Edit, View;
}
