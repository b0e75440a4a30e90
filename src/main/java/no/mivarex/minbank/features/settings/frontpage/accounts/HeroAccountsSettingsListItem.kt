package no.mivarex.minbank.features.settings.frontpage.accounts

import android.view.View
import app.constants2.AttributeIdsF

/**
 * viewType must match the subclass. getFavoriteAccounts casts every ACCOUNT item to Account.
 */
sealed class HeroAccountsSettingsListItem(
    val viewType: ViewType,
    var rowIndex: Int?,
    var sectionIndex: Int?,
) {
    class Account(
        viewType: ViewType = ViewType.ACCOUNT,
        rowIndex: Int?,
        sectionIndex: Int?,
        val accountNumber: String,
        val iconResId: Int = AttributeIdsF.defaultAccountIcon,
        val displayName: String,
        var favorite: Boolean = false,
    ) : HeroAccountsSettingsListItem(viewType, rowIndex, sectionIndex) {
        /** The names the view models and the adapter use for the same fields. */
        @set:JvmName("setIsFavorite")
        var isFavorite: Boolean
            get() = favorite
            set(value) { favorite = value }
        val position: Int? get() = rowIndex
        val name: String get() = displayName
    }

    /** The name the mappers, view models and the diff callback give to [Account]. */
    typealias AccountItem = Account

    class ButtonItem(
        viewType: ViewType = ViewType.BUTTON,
        rowIndex: Int?,
        sectionIndex: Int?,
        val clickListener: (View) -> Unit,
        val labelResId: Int,
        val iconResId: Int?,
    ) : HeroAccountsSettingsListItem(viewType, rowIndex, sectionIndex) {
        /** The number of account rows listed with the button (the hero settings' view model sets it). */
        var accountCount: Int = 0
        fun setItemCount(count: Int) { accountCount = count }
    }

    enum class ViewType {
        ACCOUNT,
        BUTTON,
        UNKNOWN
    }
}
