package flags

import app.core.ConfigConstant

/*
 * The insurance details' document links: the agreement's own document, and the product's
 * information document (IPI). Both are off until the remote config turns them on.
 */
object InsuranceDocumentToggle : ConfigConstant<Boolean>(Boolean::class.java, "insurance_document", false)

object IpiDocumentToggle : ConfigConstant<Boolean>(Boolean::class.java, "insurance_ipi_document", false)
