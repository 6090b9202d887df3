package actions

/**
 * What the premium binders ask of their screen: follow a landing button's deep link, and open
 * premium.
 */
interface PremiumActionListener {
    fun onButtonClicked(deeplink: String)

    fun onPremiumClicked()
}
