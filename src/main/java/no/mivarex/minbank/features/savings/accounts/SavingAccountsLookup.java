package no.mivarex.minbank.features.savings.accounts;

public abstract class SavingAccountsLookup implements fe.a_2 {
    public static String getValue() {
        // The cast throws ClassCastException if the value stored under the key is not a String.
        return (String) ae.d_2.d(SavingAccountsConstants.getKey());
    }
}
