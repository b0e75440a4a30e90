package flags

import app.core.ConfigConstant

/** The e-invoice lists load page by page (InvoiceViewModel's paging source). */
object InvoicePagingToggle : ConfigConstant<Boolean>(Boolean::class.java, "invoice_paging", true)
