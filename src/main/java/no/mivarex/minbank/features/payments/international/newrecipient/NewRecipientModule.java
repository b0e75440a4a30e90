/*
 * An abstract class with no members, so it declares nothing of its own.
 */
package no.mivarex.minbank.features.payments.international.newrecipient;

public abstract class NewRecipientModule {

}
