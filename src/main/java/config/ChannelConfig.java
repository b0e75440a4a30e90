package config;

/**
 * The setup a {@link frameclock.ChannelConsumer} creates for its channel and hands back to
 * createState; it carries no members of its own.
 */
public interface ChannelConfig {
}
