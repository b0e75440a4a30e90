package no.mivarex.minbank.dnbconfig.data

/**
 * The application under which this device's push token is registered with the bank's push
 * registry, named by its application id.
 */
data class FcmRegistryApplication(val applicationId: String)
