/*
 * Bundles a support email, full and short phone numbers, and opening hours as strings, with three
 * preset instances built by companion factory functions.
 */
package cz.ixlatia.domain.model.config

data class SupportContacts(
    val email: String,
    val phone: String,
    val phoneShort: String,
    val openHourStart: String,
    val openHourFinish: String,
) {
    /**
     * Each factory call builds a new instance from hard-coded values.
     */
    companion object {
        fun hungary(): SupportContacts =
            SupportContacts(
                email = "customers@hu-shop.example",
                phone = "+36 80 555 010",
                phoneShort = "06 80 555 010",
                openHourStart = "7:00",
                openHourFinish = "22:00",
            )

        /**
         * Leaves both opening-hour fields as empty strings, unlike the other two presets.
         */
        fun austria(): SupportContacts =
            SupportContacts(
                email = "customers@at-shop.example",
                phone = "+43 720 555 020",
                phoneShort = "720 555 020",
                openHourStart = "",
                openHourFinish = "",
            )

        fun czech(): SupportContacts =
            SupportContacts(
                email = "customers@cz-shop.example",
                phone = "+420 800 555 030",
                phoneShort = "800 555 030",
                openHourStart = "7:00",
                openHourFinish = "23:00",
            )
    }
}
