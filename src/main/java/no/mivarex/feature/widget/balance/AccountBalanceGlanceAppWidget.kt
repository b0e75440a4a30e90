/*
 * A home-screen widget that shows account balance state kept in a DataStore-backed Glance state.
 * The layout is composed for three responsive sizes and switches on the stored state to show
 * content, a failure, or a loading view. Tapping anywhere opens the splash activity. A logo and
 * refresh button on top requests an immediate one-time background run of the balance worker.
 */
package no.mivarex.feature.widget.balance

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Box
import no.mivarex.feature.widget.balance.compose.FailedContent
import no.mivarex.feature.widget.balance.compose.Loading
import no.mivarex.feature.widget.balance.compose.LogoAndRefreshButton
import no.mivarex.feature.widget.balance.compose.WidgetContent
import no.mivarex.feature.widget.balance.model.AccountInfo
import no.mivarex.minbank.features.splash.SplashActivity
import app.account.store.AccountDataStoreFactory

class AccountBalanceGlanceAppWidget : GlanceAppWidget() {

    /**
     * The `AccountInfo` that `currentState` reads inside `provideGlance` comes from this store.
     */
    override val stateDefinition = AccountDataStoreFactory

    /**
     * Responsive mode composes the layout once for each listed size, and `LocalSize` reports which
     * of these sizes is being drawn.
     */
    override val sizeMode: SizeMode =
        SizeMode.Responsive(
            setOf(
                BalanceWidgetSizes.instance.smallSize.toDpSize(),
                BalanceWidgetSizes.instance.mediumSize.toDpSize(),
                BalanceWidgetSizes.instance.largeSize.toDpSize()
            )
        )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val accountState = currentState<AccountInfo>()
            val size = LocalSize.current
            DnbGlanceTheme {
                Box(
                    modifier = GlanceModifier.appWidgetBackground()
                        .clickable(
                            actionStartActivity(SplashActivity::class.java, actionParametersOf()),
                        )
                        .background(GlanceTheme.colors.widgetBackground)
                ) {
                    // Any other state leaves the content area empty, but the logo and refresh
                    // button below are still drawn.
                    when (val state = accountState.accountState) {
                        is AccountInfo.AccountState.Success -> WidgetContent(size, accountState)
                        is AccountInfo.AccountState.Failed -> FailedContent(state.code)
                        is AccountInfo.AccountState.Loading -> Loading()
                        else -> {}
                    }
                    // This is declared after the content inside the Box, so it is drawn on top of
                    // it.
                    LogoAndRefreshButton {
                        AccountBalanceWorkerTask.scheduleOneTime(context)
                    }
                }
            }
        }
    }
}
