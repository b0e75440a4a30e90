package scopes

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that the PDF viewer's previews hand to the screen for its background work.
 */
object CoroutineScopes {
    fun bindCoroutineScope(): CoroutineDispatcher = Dispatchers.IO
}
