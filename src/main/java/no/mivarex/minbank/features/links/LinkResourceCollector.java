/*
 * Collects a flow of link resources for LinksController, handing each one to the controller's link
 * handler together with the controller's callback.
 */
package no.mivarex.minbank.features.links;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import status.LinkResource;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each emitted resource to the link handler with the controller's callback. It never
 * suspends.
 */
final class LinkResourceCollector implements FlowCollector {
    final LinksController controller;

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The generic emit casts to LinkResource, so a value of any other type fails with
        // ClassCastException.
        return emit((LinkResource) value, continuation);
    }

    public final Object emit(LinkResource linkResource, Continuation continuation) {
        // The handler and callback are read from the controller anew on each emission.
        LinksController.access$getLinkHandler(controller).handleResource(linkResource, LinksController.access$getCallback(controller));
        return Unit.INSTANCE;
    }

    LinkResourceCollector(LinksController controller) {
        this.controller = controller;
    }
}
