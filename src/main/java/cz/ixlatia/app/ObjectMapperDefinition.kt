/*
 * Supplies the Jackson ObjectMapper configured by AppObjectMapper.createMapper() instead of a
 * default ObjectMapper.
 */
package cz.ixlatia.app

import com.fasterxml.jackson.databind.ObjectMapper
import json.AppObjectMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ObjectMapperDefinition: Scope.(ParametersHolder) -> ObjectMapper =
    {
        AppObjectMapper.createMapper()
    }
