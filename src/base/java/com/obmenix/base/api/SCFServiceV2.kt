/*
 * Declares the Retrofit endpoints of the v2 API for issues, comments, votes, profile data and
 * uploads. Return types decide how failures surface. Single<Response<..>> emits the response even
 * for HTTP error codes, so callers check the status themselves. A plain Single<T> signals
 * non-success codes as errors. A Call must be executed or enqueued by the caller.
 */
package com.obmenix.base.api

import com.obmenix.base.api.objects.CommentsResponse
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.api.objects.MembershipResponse
import com.obmenix.base.api.objects.NoticesResponse
import com.obmenix.base.api.objects.ServiceRequestTypesResponse
import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.User
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SCFServiceV2 {
	/**
	 * The fixed zoom and details values are always sent. Because encoded is true, params values go
	 * out unescaped, so they must already be encoded. lat and lng are formatted by the caller.
	 */
	@GET("api/v2/issues?zoom=12&details=true")
	fun issueList(@QueryMap(encoded = true) params: Map<String,String>,
                  @Query("lat") lat: String,
                  @Query("lng") lng: String,
                  @Query("per_page") per_page: Int = PER_PAGE): Single<Response<IssuesResponse>>

	/**
	 * The url is used as given, either relative to the base URL or absolute.
	 */
	@GET
	fun potentialDuplicates(@Url url: String, @Query("details") details: Boolean): Single<IssuesResponse>

	/**
	 * Like issueList but bounded by min and max corners instead of a centre point; per_page also
	 * defaults to 20.
	 */
	@GET("api/v2/issues?details=true")
	fun issuesListBounds(@QueryMap(encoded = true) params: Map<String,String>,
	                     @Query("min_lat") min_lat: String,
						 @Query("min_lng") min_lng: String,
						 @Query("max_lat") max_lat: String,
						 @Query("max_lng") max_lng: String,
                         @Query("per_page") per_page: Int = PER_PAGE): Single<Response<IssuesResponse>>

	@GET
	fun getOrgIssue(@Url url: String): Single<Response<Issue>>

	@GET("api/v2/issues/{id}?details=true")
	fun issueWithDetails(@Path("id") id: Int): Single<Response<Issue>>

	/**
	 * The leading slash resolves against the host root, dropping any path in the base URL, unlike
	 * the relative paths elsewhere.
	 */
	@GET("/api/v2/profile/notices")
	fun myNotices(@Query("page") page: Int, @Query("per_page")  perPage: Int ): Call<NoticesResponse>

	/**
	 * Unlike the encoded QueryMaps above, these values are URL-encoded by Retrofit.
	 */
	@GET("api/v2/profile/issues?details=true")
	fun issuesByUser(@QueryMap params: Map<String,String>): Call<IssuesResponse>

	@GET("/api/v2/profile/comments")
	fun commentsByUser(@QueryMap params: Map<String,String>): Call<CommentsResponse>

	@GET
	fun currentUser(@Url url: String): Single<Response<User>>

	@GET
	fun assignees(@Url url: String): Single<Response<MembershipResponse>>

	/**
	 * zones is sent as a single ids string; joining several ids is left to the caller.
	 */
	@GET("api/v2/issues/new.json")
	fun requestTypes(@Query("lat") latitude: Double,
                     @Query("lng") longitude: Double,
                     @Query("ids") zones: String): Single<ServiceRequestTypesResponse>

	@GET
	fun requestType(@Url url: String) : Single<DetailedServiceRequestType>

	/**
	 * Each map entry becomes a separate multipart part named by its key.
	 */
	@Multipart
	@POST("api/v2/issues")
	fun createIssueFromMap(@PartMap params: Map<String, String>) : Single<Response<Issue>>

	@Multipart
	@POST("api/v2/transient_files")
	fun uploadFile(
			@Part file: MultipartBody.Part)
			: Single<TransientFileResponse>

	@Multipart
	@POST("api/v2/issues/{issue_id}/comments")
	fun comment(@Path("issue_id") id : Int,
	            @PartMap params: Map<String, String>)
			: Single<Response<IssueActionResponse>>

	@Multipart
	@POST
	fun commentInternal(@Url url: String,
						@PartMap params: Map<String, String>)
			: Single<Response<IssueActionResponse>>

	/**
	 * Each secondaryImages part is sent next to the string fields, and an empty list sends only
	 * the fields.
	 */
	@Multipart
	@POST("api/v2/issues/{issue_id}/acknowledge")
	fun issueAcknowledge(@Path("issue_id") id : Int,
				 @Part secondaryImages: ArrayList<MultipartBody.Part>,
				 @PartMap params: Map<String, String>)
			: Single<Response<IssueActionResponse>>

	@Multipart
	@POST("api/v2/issues/{issue_id}/close")
	fun issueClose(@Path("issue_id") id : Int,
				   @Part secondaryImages: ArrayList<MultipartBody.Part>,
				   @PartMap params: Map<String, String>)
			: Single<Response<IssueActionResponse>>


	/**
	 * Form-encoded rather than multipart, with message as the only body field.
	 */
	@FormUrlEncoded
	@POST("api/v2/issues/{issue_id}/flag")
	fun issueFlag(@Path("issue_id") id : Int,
				  @Field("message") message: String)
			: Single<Response<IssueActionResponse>>


	@Multipart
	@POST("api/v2/issues/{issue_id}/open")
	fun issueOpen(@Path("issue_id") id : Int,
				  @Part secondaryImages: ArrayList<MultipartBody.Part>,
				  @PartMap params: Map<String, String>)
			: Single<Response<IssueActionResponse>>

	/**
	 * Vote and revoke share one path; the HTTP verb, POST or DELETE, decides which happens.
	 */
	@POST("api/v2/issues/{issue_id}/vote")
	fun vote(@Path("issue_id") id : Int) : Single<Response<IssueActionResponse>>

	@DELETE("api/v2/issues/{issue_id}/vote")
	fun revoke(@Path("issue_id") id : Int) : Single<Response<IssueActionResponse>>

	@FormUrlEncoded
	@POST
	fun commentFlag(@Url url: String,
	                @Field("message") message: String)
			: Single<Response<IssueActionResponse>>

	/**
	 * A Void response has no body, so success can only be read from the Response status.
	 */
	@FormUrlEncoded
	@PUT
	fun assign(@Url url: String,
	           @Field("assignee_id") assigneeId: String,
			   @Field("internal") internal: Boolean)
			: Single<Response<Void>>

	@FormUrlEncoded
	@PATCH
	fun dueAt(@Url dueAtUrl: String,
	          @Field("due_at") iso8601: String)
			: Single<Response<Void>>

	@GET("api/v2/issues/{issue_id}/comments")
	fun commentsOfIssue(@Path("issue_id") issueId : Int) : Single<Response<CommentsResponse>>

	companion object {
		// Default page size for issueList and issuesListBounds.
		const val PER_PAGE = 20
	}
}
