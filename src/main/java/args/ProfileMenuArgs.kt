package args

import android.net.Uri
import app.navigation.ArgumentResolver

/*
 * The profile menu's destinations handed to the Navigator when they open without the nav graph's action: each
 * names its page in the destination URL as the "page" query parameter.
 */
class CardsArgs : ArgumentResolver {
    override fun resolve(baseUrl: String): String = Uri.parse(baseUrl).buildUpon().appendQueryParameter("page", "cards").toString()
}

class LoansArgs : ArgumentResolver {
    override fun resolve(baseUrl: String): String = Uri.parse(baseUrl).buildUpon().appendQueryParameter("page", "loans").toString()
}

class ProgramArgs : ArgumentResolver {
    override fun resolve(baseUrl: String): String = Uri.parse(baseUrl).buildUpon().appendQueryParameter("page", "program").toString()
}

class PromotionsArgs : ArgumentResolver {
    override fun resolve(baseUrl: String): String = Uri.parse(baseUrl).buildUpon().appendQueryParameter("page", "promotions").toString()
}
