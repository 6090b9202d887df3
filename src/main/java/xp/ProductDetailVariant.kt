package xp

/**
 * How a product's description and ingredients are shown: WEB as the shop's web page has them (never
 * collapsed), APP with long lists collapsed behind a show more/less toggle.
 */
enum class ProductDetailVariant {
    WEB,
    APP,
}
