package coroutines;

import events.Event;

/** Receives events, each with an int argument. */
public interface EventListener {
    void dispatchEvent(Event event, int i);
}
