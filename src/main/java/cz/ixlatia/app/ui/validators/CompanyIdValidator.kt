/*
 * Accepts an eight-digit ID, with all whitespace removed first, whose last digit matches a
 * weighted modulo 11 check digit.
 */
package cz.ixlatia.app.ui.validators

class CompanyIdValidator : StringValidator {

    companion object {
        private val pattern = "^\\d{8}\$".toRegex()
    }

    override fun validate(input: String): Boolean {
        val value = input.replace("\\s+".toRegex(), "")
        if (!pattern.matches(value)) return false

        val chars = value.toCharArray()
        var sum = 0

        // weighted modulo 11 checksum over the first seven digits, checked against the eighth
        for (i in 0..6) {
            val digit = chars[i].toString().toInt()
            // Weights run from 8 for the first digit down to 2 for the seventh.
            val multiplier = 8 - i
            sum += digit * multiplier
        }
        val result = sum % 11
        var control: Int
        // For "12345679" the sum is 112 and 112 % 11 = 2, so control is 9, which matches the last
        // digit. Remainders 0 and 1 map to 1 and 0.
        control = when (result) {
            0 -> 1
            1 -> 0
            else -> 11 - result
        }
        return chars[7].toString().toInt() == control
    }
}
