/*
 * Abstract public class with an empty body, so subclasses inherit no members.
 */
package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper;

public abstract class AttestationBase {
}
