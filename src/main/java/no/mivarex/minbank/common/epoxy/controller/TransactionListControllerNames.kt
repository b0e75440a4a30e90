package no.mivarex.minbank.common.epoxy.controller

import androidx.paging.PagedList
import no.mivarex.minbank.models.dto.AccountTransactionDto
import no.mivarex.minbank.models.dto.AccountTransactionListItem
import no.mivarex.minbank.models.dto.TransactionItem

/*
 * The transaction list's click and list setters in the shapes the account details and the account filter
 * call them with: a click on a row as the account's own transaction, the view models' paged lists of rows.
 */

fun TransactionListController.setOnClickListener(onClick: ((AccountTransactionDto) -> Unit)?) =
    setOnClickListener(onClick?.let { click -> { item: TransactionItem -> click(item.accountTransactionDto) } })

@Suppress("UNCHECKED_CAST")
fun TransactionListController.submitList(list: PagedList<Any>?) = submitList(list as PagedList<AccountTransactionListItem>?)
