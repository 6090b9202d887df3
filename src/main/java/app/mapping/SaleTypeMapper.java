/*
 * Maps each API sale type to the domain sale type of the same name, falling back to fixed
 * defaults.
 */
package app.mapping;

import cz.ixlatia.api.dto.SaleTypeDto;
import cz.ixlatia.domain.model.SaleType;

public final class SaleTypeMapper {
    public static final SaleType toSaleType(SaleTypeDto saleTypeDto) {
        // A null input and NONE both give NONE; any value not checked here, for example a newly
        // added constant, gives UNKNOWN.
        return saleTypeDto == null ? SaleType.NONE : saleTypeDto == SaleTypeDto.NONE ? SaleType.NONE : saleTypeDto == SaleTypeDto.SALE ? SaleType.SALE : saleTypeDto == SaleTypeDto.LONG_TERM_ACTION ? SaleType.LONG_TERM_ACTION : saleTypeDto == SaleTypeDto.LAST_MINUTE ? SaleType.LAST_MINUTE : saleTypeDto == SaleTypeDto.MULTIPACK ? SaleType.MULTIPACK : saleTypeDto == SaleTypeDto.PREMIUM ? SaleType.PREMIUM : saleTypeDto == SaleTypeDto.RECOMMENDED ? SaleType.RECOMMENDED : saleTypeDto == SaleTypeDto.BABY_CLUB ? SaleType.BABY_CLUB : saleTypeDto == SaleTypeDto.COUPON ? SaleType.COUPON : saleTypeDto == SaleTypeDto.BUNDLE ? SaleType.BUNDLE : SaleType.UNKNOWN;
    }
}
