/*
 * Pairs each invoice notification action with its string value; the worker matches incoming intent
 * actions against INVOICE_PAY and INVOICE_PAY_ON_DUE.
 */
package no.mivarex.minbank.business.fcm.models

enum class ActionTag (val value: String) {
    INVOICE_OPEN("no.apps.dnbnor.notification.action.invoice.open") ,
    INVOICE_PAY("no.apps.dnbnor.notification.action.invoice.pay"),
    INVOICE_PAY_ON_DUE("no.apps.dnbnor.notification.action.invoice.payondue"),
    INVOICE_DISMISS("no.apps.dnbnor.notification.action.invoice.dismiss");

}
