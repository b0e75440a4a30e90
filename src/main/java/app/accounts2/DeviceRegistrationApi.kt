/*
 * Posts a registry request; a non-2xx response throws, since no Response wrapper is returned.
 */
package app.accounts2

import no.mivarex.minbank.models.ciam.RegistryRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceRegistrationApi {

    @POST("device-registration/register")
    suspend fun postFcmTokenRegistry(@Body request: RegistryRequest): Any
}
