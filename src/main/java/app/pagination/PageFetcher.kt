package app.pagination

import app.flow.i_2
import zx.y_2

interface PageFetcher {
    /**
     * page is nullable. What a null page fetches is up to the implementation.
     */
    fun getPage(tag: String, pageSize: Int, page: Int?): i_2
    fun getNextPage(@y_2 nextUrl: String): i_2
}
