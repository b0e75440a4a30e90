package app.flags

import app.core.ConfigConstant

/** Loads the invoices page by page; off gives one unpaginated load. */
object PagingFeatureFlag : ConfigConstant<Boolean>(Boolean::class.java, "invoices_paging", true)
