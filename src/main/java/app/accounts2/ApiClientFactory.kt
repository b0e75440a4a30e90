package app.accounts2

import android.content.Context
import app.network.MoshiConfig
import app.network.NetworkSetup
import app.payments.entry.PaymentsEntryPoint
import network.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The payment API for one approved call: its client sends the bearer that the approval gave
 * ("Bearer <access token> <id token>") as the Authorization header instead of the session's. Each
 * [service] is built anew from a copy of the given builder, which stays unchanged. The client needs
 * nothing of the context that the callers hand in.
 */
class ApiClientFactory(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val bearer: String,
    private val mobilebankConfig: PaymentsEntryPoint,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
) {
    val service: PaymentApi
        get() {
            val settings = mobilebankConfig.accountsSettings
            val client = okHttpClientBuilder.build().newBuilder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", bearer)
                            .header("x-api-key", settings.apiKey)
                            .build()
                    )
                }
                .addInterceptor(httpLoggingInterceptor)
                .build()
            val moshi = MoshiConfig.INSTANCE.buildMoshi(NetworkModule().createGson())
            return NetworkSetup.INSTANCE.buildRestClient(client, moshi, settings.baseUrl).create(PaymentApi::class.java)
        }
}
