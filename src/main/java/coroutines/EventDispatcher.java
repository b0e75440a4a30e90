package coroutines;

import events.Event;

/** Hands events, each with an int argument, on to their receivers. */
public interface EventDispatcher {
    void dispatchEvent(Event event, int i);
}
