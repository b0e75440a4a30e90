package app.pagination

import app.flow.i_2
import zx.y_2

interface AccountPageFetcher {
    /**
     * Parameter order is page then pageSize, the reverse of PageFetcher.getPage.
     */
    fun getProviderPage(accountIdentifier: String, providerType: String, providerId: String, page: Int?, pageSize: Int): i_2
    fun getNextPage(@y_2 nextUrl: String): i_2
}
