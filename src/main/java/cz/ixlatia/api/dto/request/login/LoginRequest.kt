/*
 * Marker interface that groups login requests under the shared ApiRequest type.
 */
package cz.ixlatia.api.dto.request.login

import cz.ixlatia.api.dto.request.ApiRequest

interface LoginRequest : ApiRequest
