/*
 * Hands out a Jackson mapper from AppObjectMapper, typed as a function so it can serve as a lazy
 * initializer.
 */
package cz.ixlatia.app.announcement

import com.fasterxml.jackson.databind.ObjectMapper
import json.AppObjectMapper

internal object ObjectMapperFactory : () -> ObjectMapper {
    override fun invoke(): ObjectMapper = AppObjectMapper.createMapper()
}
