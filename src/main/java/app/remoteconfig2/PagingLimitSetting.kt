package app.remoteconfig2

import app.core.ConfigConstant

/** The page size (and first load size) of the paged invoices list. */
object PagingLimitSetting : ConfigConstant<Long>(Long::class.java, "invoices_paging_limit", 20L)
