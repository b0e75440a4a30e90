package ui.icon

import androidx.annotation.DrawableRes

/**
 * What a top header shows: the transaction info under an elevated icon, either on the plain toolbar (Header)
 * or on the banner image (Banner).
 */
sealed class TopHeaderToolbar {
    abstract val info: TransactionInfoModel
    abstract val icon: IconData

    data class Header(
        override val info: TransactionInfoModel,
        override val icon: IconData,
    ) : TopHeaderToolbar()

    data class Banner(
        override val info: TransactionInfoModel,
        override val icon: IconData,
        @DrawableRes val bannerIcon: Int,
    ) : TopHeaderToolbar()

    // The header of a standing order's details: the amount, beneficiary and type icon.
    data class Data(
        override val info: TransactionInfoModel,
        override val icon: IconData,
    ) : TopHeaderToolbar()
}
