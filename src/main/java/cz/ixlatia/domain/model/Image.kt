/*
 * Holds a normal and a large image URL, either of which may be null.
 */
package cz.ixlatia.domain.model

data class Image(val imageUrl: String?, val imageLargeUrl: String?)
