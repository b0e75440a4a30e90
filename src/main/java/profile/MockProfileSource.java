package profile;

/**
 * The profile source of the MOCK environment; it reaches no server.
 */
public final class MockProfileSource implements ProfileSource {
}
