/*
 * Names the DEBUG, QA and RELEASE build types, plus an UNDEFINED value.
 */
package cz.ixlatia.common.configproviders;

public enum BuildType {
    DEBUG, QA, RELEASE, UNDEFINED
}
