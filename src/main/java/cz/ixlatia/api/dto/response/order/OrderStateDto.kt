/*
 * Order states whose toString yields the server string, so FINISHED prints as DELIVERED.
 */
package cz.ixlatia.api.dto.response.order

enum class OrderStateDto(val serverValue: String) {
  UPCOMING("UPCOMING"),
  FINISHED("DELIVERED");

  override fun toString(): String = serverValue
}
