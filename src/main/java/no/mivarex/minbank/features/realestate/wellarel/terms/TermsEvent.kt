package no.mivarex.minbank.features.realestate.wellarel.terms

/**
 * The one-off events of the terms screen; TermsIdle (back navigation) is the one there is.
 */
interface TermsEvent
