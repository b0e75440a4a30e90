package app.accounts2

import no.mivarex.minbank.models.ciam.RegistryRequest

/**
 * The device registration of the MOCK environment: nothing is sent, and every registration
 * succeeds with an empty body.
 */
class FakeFcmRegistryApi : DeviceRegistrationApi {
    override suspend fun postFcmTokenRegistry(request: RegistryRequest): Any = Unit
}
