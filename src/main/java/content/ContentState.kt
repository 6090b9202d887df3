package content

/**
 * The state of a screen's content that ResultAdapter (kind 1) and ResultMapper2 (kinds 15 and 16)
 * cast a mapper's result to; the casts read no member of it.
 */
interface ContentState
