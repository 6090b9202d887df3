/*
 * Function object that converts a meal-voucher providers result into a resource via
 * resultToResource, so it can be passed wherever such a mapper function is expected.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.mealVouchers.MealVoucherProviders
import cz.ixlatia.framework.resultToResource

class VoucherResultUnwrapper : (Result<MealVoucherProviders>) -> Resource<MealVoucherProviders> {

    override fun invoke(it: Result<MealVoucherProviders>): Resource<MealVoucherProviders> = resultToResource(it)

}
