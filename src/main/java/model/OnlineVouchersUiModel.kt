/*
 * Makes the online vouchers UI model usable under the model package.
 */
package model

typealias OnlineVouchersUiModel = uimodel.OnlineVouchersUiModel
