package events;

/** An event passed through an EventDispatcher. */
public interface Event {
}
