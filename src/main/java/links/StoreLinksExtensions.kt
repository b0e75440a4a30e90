package links

import android.app.Activity
import app.ui2.StoreLinks

/** The fund's page in the savings partner's app, or its fallback page, as [StoreLinks.openFundPage] opens it. */
fun Activity.openFundPage(isin: String) = StoreLinks.openFundPage(this, isin)

/** The partner's alternate page, as [StoreLinks.openAlternatePage] opens it. */
fun Activity.openAlternatePage() = StoreLinks.openAlternatePage(this)
