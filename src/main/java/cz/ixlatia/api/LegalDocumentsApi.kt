/*
 * Retrofit interface whose call fetches the legal documents list, with the API version substituted
 * into the path.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.legal.LegalDocumentDto
import retrofit2.http.GET
import retrofit2.http.Path

interface LegalDocumentsApi {

  @GET("/api/{apiVersion}/legal-documents")
  fun getLegalDocuments(
    @Path("apiVersion") apiVersion: String
  ): io.reactivex.Single<retrofit2.adapter.rxjava2.Result<List<LegalDocumentDto>>>
}
