/*
 * Declares the Retrofit endpoints for the online warranty flow: fetching an order and a claim,
 * patching a claim's reason or subjective reason, uploading claim images, and submitting the
 * complaint. Every call puts apiVersion in the first path segment. Every call returns a Single of
 * Retrofit's Result, so HTTP error statuses and transport failures reach the subscriber as values
 * to inspect rather than as stream errors. The three claim-modifying calls share
 * ComplaintStatusDto as their reply.
 */
package cz.ixlatia.api

import io.reactivex.Single
import cz.ixlatia.api.dto.request.complaint.PatchOtherReasonRequestDto
import cz.ixlatia.api.dto.request.complaint.PatchReasonRequestDto
import cz.ixlatia.api.dto.request.complaint.SubmitComplaintRequestDto
import cz.ixlatia.api.dto.response.complaint.ComplaintClaimDto
import cz.ixlatia.api.dto.response.complaint.ComplaintDto
import cz.ixlatia.api.dto.response.complaint.ComplaintStatusDto
import cz.ixlatia.api.dto.response.complaint.SubmitComplaintDto
import retrofit2.adapter.rxjava2.Result
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ComplaintApi {

    @GET("/api/{apiVersion}/online-warranty/order/{orderId}")
    fun getWarrantyOrder(
        @Path("apiVersion") apiVersion: String,
        @Path("orderId") orderId: Long
    ): Single<Result<ComplaintDto>>

    @PATCH("/api/{apiVersion}/online-warranty/claim/submit/reason")
    fun submitReason(
        @Path("apiVersion") apiVersion: String,
        @Body patchReasonRequest: PatchReasonRequestDto
    ): Single<Result<ComplaintStatusDto>>

    @PATCH("/api/{apiVersion}/online-warranty/claim/submit/subjective")
    fun submitSubjectiveReason(
        @Path("apiVersion") apiVersion: String,
        @Body body: PatchOtherReasonRequestDto
    ): Single<Result<ComplaintStatusDto>>

    @POST("/api/{apiVersion}/online-warranty/submit")
    fun submitComplaint(
        @Path("apiVersion") apiVersion: String,
        @Body submitComplaintRequest: SubmitComplaintRequestDto
    ): Single<Result<SubmitComplaintDto>>

    /**
     * In this multipart request, the id is sent as a part named warrantyClaimItemId even though
     * the parameter is named warrantyClaimId. Each element of files becomes its own part, so an
     * empty list sends only the id.
     */
    @Multipart
    @POST("/api/{apiVersion}/online-warranty/claim/submit/images")
    fun uploadClaimImages(
        @Path("apiVersion") apiVersion: String,
        @Part("warrantyClaimItemId") warrantyClaimId: Long,
        @Part files: List<MultipartBody.Part>
    ): Single<Result<ComplaintStatusDto>>

    /**
     * The parameter complaintId fills the warrantyClaimId placeholder in the path.
     */
    @GET("/api/{apiVersion}/online-warranty/claim/{warrantyClaimId}")
    fun getWarrantyClaim(@Path("apiVersion") apiVersion: String, @Path("warrantyClaimId") complaintId: Long): Single<Result<ComplaintClaimDto>>

}
