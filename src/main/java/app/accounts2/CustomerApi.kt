/*
 * Declares Retrofit endpoints for customer contact data, customer details and search, app settings
 * and per-account settings, each a suspend function returning a Retrofit Response around
 * BaseResponse. Because the Response wrapper is returned, non-2xx statuses do not throw, so
 * callers must check isSuccessful before reading the body. The app-settings and account-settings
 * calls use the retail/customer/ prefix, while contact, details and search use retail/customers/.
 */
package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest
import no.mivarex.minbank.models.aws.CustomerAccountSettingsResponse
import no.mivarex.minbank.models.aws.CustomerAppSettingsRequest
import no.mivarex.minbank.models.aws.CustomerAppSettingsResponse
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest
import no.mivarex.minbank.models.aws.CustomerDetailsResponse
import no.mivarex.minbank.models.aws.CustomerSearchRequest
import no.mivarex.minbank.models.aws.CustomerSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CustomerApi {

    /**
     * Phone and email updates are both POSTs whose result type is BaseResponse<Any>, so no typed
     * payload is read back, and both are marked NullableBodyResponse.
     */
    @EndpointCode(code = "CCPP")
    @NullableBodyResponse
    @POST("retail/customers/v1/customers/contact/phone")
    suspend fun postCustomerContactPhone(@Body phone: CustomerContactPhoneRequest): Response<BaseResponse<Any>>

    @EndpointCode(code = "CCEP")
    @NullableBodyResponse
    @POST("retail/customers/v1/customers/contact/email")
    suspend fun postCustomerContactEmail(@Body electronicAddress: CustomerContactEmailRequest): Response<BaseResponse<Any>>

    @EndpointCode(code = "CUSD")
    @GET("retail/customers/v1/customers/details")
    suspend fun getCustomerDetails(): Response<BaseResponse<CustomerDetailsResponse>>

    /**
     * The search is sent as a POST with the request in the body rather than in the query string.
     */
    @EndpointCode(code = "CUSS")
    @POST("retail/customers/v1/customers/search")
    suspend fun postCustomerSearch(@Body ssn: CustomerSearchRequest): Response<BaseResponse<CustomerSearchResponse>>

    /**
     * Retrieves customer application settings.
     **/
    @GET("retail/customer/v1/customer-app-settings")
    suspend fun getCustomerAppSettings(): Response<BaseResponse<CustomerAppSettingsResponse>>

    /**
     * Persist user settings.
     **/
    @PATCH("retail/customer/v1/customer-app-settings")
    suspend fun patchCustomerAppSettings(@Body customerAppSettingsRequest: CustomerAppSettingsRequest): Response<BaseResponse<CustomerAppSettingsResponse>>

    /**
     * The GET returns a list, and the PUT and POST below return the same list type rather than a
     * single entry.
     */
    @EndpointCode("CUSAL")
    @GET("retail/customer/v1/account-settings")
    suspend fun getCustomerAccountSettings(): Response<BaseResponse<List<CustomerAccountSettingsResponse>>>

    /**
     * Retrofit URL-encodes objectId into the path, so it must be the raw identifier, not one that
     * is already encoded.
     */
    @EndpointCode("CUSAU")
    @PUT("retail/customer/v1/account-settings/{objectId}")
    suspend fun putCustomerAccountSettings(
        @Path("objectId") objectId: String,
        @Body accountSettingUpdate: AccountSettingsUpdateRequest
    ): Response<BaseResponse<List<CustomerAccountSettingsResponse>>>

    @EndpointCode("CUSAC")
    @POST("retail/customer/v1/account-settings")
    suspend fun postCustomerAccountSettings(@Body accountSettingCreate: AccountSettingsCreateRequest): Response<BaseResponse<List<CustomerAccountSettingsResponse>>>

}
