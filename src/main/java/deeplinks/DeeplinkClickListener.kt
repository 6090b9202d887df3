package deeplinks

/** Opens a link that a row hands on: an app link, or a web address. */
interface DeeplinkClickListener {
    fun openLink(link: String)
}
