package settings

import app.core.ConfigConstant

/*
 * The page sizes of an account's transaction list (AccountDetailsViewModel's paging source).
 */

/** How many transactions one request to the server asks for. */
object TransactionsNetworkPageSize : ConfigConstant<Long>(Long::class.java, "transactions_network_page_size", 50L)

/** How many transactions one page of the list shows. */
object TransactionsDisplayPageSize : ConfigConstant<Long>(Long::class.java, "transactions_display_page_size", 20L)
