package state

/**
 * The view state that ResultAdapter (kind 20) and ResultMapper2 (kind 2) cast a mapper's result
 * to; the casts read no member of it.
 */
interface ViewState
