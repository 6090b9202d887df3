/*
 * Single-method contract for anything that can supply a label.
 */
package cz.ixlatia.common;

public interface LabelProvider {
    String getLabel();
}
