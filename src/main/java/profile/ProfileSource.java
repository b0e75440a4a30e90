package profile;

/**
 * Where the customer's profile comes from, as DataModule provides it: the mock source in the MOCK
 * environment, the customer service otherwise.
 */
public interface ProfileSource {
}
