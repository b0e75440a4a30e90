package toggles

import app.core.ConfigConstant

/** How many e-invoices one page of the invoice lists holds (InvoiceViewModel). */
object InvoicePageSize : ConfigConstant<Long>(Long::class.java, "invoice_page_size", 20L)
