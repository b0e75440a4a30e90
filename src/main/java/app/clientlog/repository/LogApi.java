/*
 * Continuation-style contract for sending a ClientLoggerRequest to either of two log endpoints;
 * results come back as untyped objects.
 */
package app.clientlog.repository;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;

public interface LogApi {
    Object postMobilebankLog(ClientLoggerRequest clientLoggerRequest, Continuation continuation);

    Object postSpareLog(ClientLoggerRequest clientLoggerRequest, Continuation continuation);
}
