/*
 * Names the four destinations an agreement row can ask AgreementsFragment to open.
 */
package no.mivarex.minbank.features.payments.agreements

sealed class AgreementsAction {
    object OpenNewAgreementAction : AgreementsAction()
    object OpenPaymentAgreementsAction : AgreementsAction()
    object OpenAgreementDetailsAction : AgreementsAction()
    object OpenDirectDebitAction : AgreementsAction()
}
