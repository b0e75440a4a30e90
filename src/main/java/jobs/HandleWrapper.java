/*
 * Holds an EventListener and renders it as a looked-up prefix, the listener's own text, and a
 * closing parenthesis.
 */
package jobs;

import coroutines.EventListener;

import strings.StringLookup;

final class HandleWrapper {

    public final EventListener handle;

    public HandleWrapper(EventListener handle) {
        this.handle = handle;
    }

    @Override
    public String toString() {
        return StringLookup.decode(9200) + this.handle + ")";
    }

}
