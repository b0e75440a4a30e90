package no.mivarex.minbank.models.dto

import android.view.View
import app.card.epoxy.TextWithProgress
import no.mivarex.eufemia.library.widget.EufemiaSausageBar
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.BalanceType

// Written from their callers (the loans overview and the unsecured-loan application's view
// models): the mappers they name, over the present ones.

/** The due-date field of an application, from the days the loan allows (non-day entries are left out). */
fun createDueDateField(allowedDueDays: List<Any?>, labelText: String): TalteZoFieldDto =
    allowedDueDays.filterIsInstance<Int>().toDueDateFieldDto(labelText)

/** The origin of an account's balance that a balance list of this type fills. */
fun BalanceType.fromAccountWithBalanceOrigin(): AccountWithBalanceType = AccountWithBalanceType.valueOf(name)

/** An application's card on the loans overview: a click passes the application id to the listener. */
fun TalteZoAppDto.buildAppCard(
    title: String?,
    badge: String?,
    progress: Int?,
    barType: EufemiaSausageBar.EufemiaSausageBarType,
    loadingState: LoadingState,
    content: String?,
    additionalBadge: String?,
    cardListener: Function1<Any, Unit>,
) = TextWithProgress(
    id = applicationId,
    title = title ?: productName,
    rightSideDescription = content,
    rightSideStatus = badge,
    subtitle = additionalBadge,
    progress = progress,
    sausageBarType = barType,
    loadingState = loadingState,
    onClickListener = View.OnClickListener { cardListener(applicationId) },
)

/** The balance type's account-with-balance type, as the application's account step calls it (a plain function). */
fun balanceTypeToAccountWithBalanceType(balanceType: BalanceType): AccountWithBalanceType =
    balanceType.balanceTypeToAccountWithBalanceType()
