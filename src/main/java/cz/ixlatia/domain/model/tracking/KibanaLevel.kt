/*
 * Severity levels, each of which sends its own name as serverValue.
 */
package cz.ixlatia.domain.model.tracking

enum class KibanaLevel(val serverValue: String) {
    INFO("INFO"), WARNING("WARNING"), ERROR("ERROR")
}
