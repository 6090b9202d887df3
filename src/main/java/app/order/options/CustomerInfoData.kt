/*
 * Carries customer name, phone and email plus optional company billing details in a nested
 * CompanyInfo, every text field nullable.
 */
package app.order.options

data class CustomerInfoData(
	val name: String?,
	val phone: String?,
	val email: String?,
	val useCompanyInfo: Boolean,
	val billingAllowed: Boolean,
	val companyInfo: CustomerInfoData.CompanyInfo?
){
	data class CompanyInfo(
		val companyName: String?,
		val street: String?,
		val city: String?,
		val postalCode: String?,
		val ico: String?,
		val dic: String?,
		val email: String?
	)
}
