/*
 * Lists the market constants, with UNDEFINED as a separate value.
 */
package cz.ixlatia.common.configproviders;

public enum Market {
    CZECH, HUNGARY, AUSTRIA, GERMANY, SEZAMO, UNDEFINED
}
