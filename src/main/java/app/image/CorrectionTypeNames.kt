/*
 * Converts correction-type codes 1–3 to their names and back. Unknown codes or names throw an
 * exception, except in the lenient variant.
 */
package app.image

fun correctionTypeName(value: Int): String = when (value) {
        1 -> "NONE"
        2 -> "RELAXATION"
        3 -> "CORRECTION"
        else -> throw NullPointerException()
    }

/**
 * Unlike correctionTypeName, an unknown code returns the text "null" instead of throwing.
 */
fun correctionTypeNameOrNull(value: Int): String = when (value) {
        1 -> "NONE"
        2 -> "RELAXATION"
        3 -> "CORRECTION"
        else -> "null"
    }

fun parseCorrectionType(name: String?): Int = name?.let {
            if (it == "NONE") 1
            else if (it == "RELAXATION") 2
            else if (it == "CORRECTION") 3
            else throw IllegalArgumentException("No enum constant cz.ixlatia.app.vm.search.vo.SearchCorrectionVo.CorrectionTypeVo.$it")
        } ?: throw NullPointerException("Name is null")
