/*
 * Holds a fixed list of eight declaration codes, numbered 0 to 7, that getPurposes returns.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose;

import app.payments.codes.DeclarationCode;

import kotlin.collections.CollectionsKt;

import java.util.List;

import strings.StringLookup;

public abstract class PaymentPurposeOptions {
    /**
     * Built once when the class loads. Entry 0 takes its label from StringLookup and the others
     * use literal labels; each code equals its list position.
     */
    private static final List<DeclarationCode> purposes = CollectionsKt.listOf(
            new DeclarationCode(StringLookup.get(3566), 0),
            new DeclarationCode("Rent of house or apartment", 1),
            new DeclarationCode("Investment in real estate", 2),
            new DeclarationCode("Investment in capital goods", 3),
            new DeclarationCode("Investment in finance", 4),
            new DeclarationCode("Investment in crypto", 5),
            new DeclarationCode("Lots of groceries", 6),
            new DeclarationCode("Just helping a friend", 7)

    );

    /**
     * Returns the same list instance on every call, typed as a raw List.
     */
    public static final List getPurposes() {
        return purposes;
    }
}
