package icons

import no.mivarex.minbank.R

/**
 * The drawable that stands for a product type in the product lists. Every type shows the same
 * product icon.
 */
fun iconDrawable(productType: String): Int = R.drawable.product_icon
