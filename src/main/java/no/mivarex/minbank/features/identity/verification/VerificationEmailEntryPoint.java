/*
 * Entry point that the fragment's component is cast to for injecting the email fragment.
 */
package no.mivarex.minbank.features.identity.verification;

public interface VerificationEmailEntryPoint {
    void injectEmailFragment(VerificationEmailFragment fragment);
}
