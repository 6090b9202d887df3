/*
 * Holds a product's name and an optional URL for sharing.
 */
package cz.ixlatia.app.vm.product

data class ProductShareData(val name: String, val url: String?) {
    override fun toString(): String = "ShareData(name=$name, url=$url)"
}
