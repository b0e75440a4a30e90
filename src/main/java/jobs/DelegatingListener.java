/*
 * Forwards each dispatched event and its integer argument unchanged to the wrapped
 * EventDispatcher.
 */
package jobs;

import coroutines.EventDispatcher;

import coroutines.EventListener;

import events.Event;

final class DelegatingListener implements EventListener {

    public final EventDispatcher delegate;

    public DelegatingListener(EventDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatchEvent(Event event, int i) {
        delegate.dispatchEvent(event, i);
    }
}
