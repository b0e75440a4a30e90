package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper;

/**
 * The authorization list of a key attestation record (the software-enforced or TEE-enforced key
 * properties). Nothing reads its contents yet, so it carries none.
 */
public class AuthorizationList {
}
