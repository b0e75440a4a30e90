package app.clientlog.repository;

import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;

import kotlinx.coroutines.flow.Flow;

/**
 * Each log call returns a Flow instead of taking a continuation.
 */
public interface LogSource {
    Flow mobilebankLog(ClientLoggerRequest clientLoggerRequest);

    Flow spareLog(ClientLoggerRequest clientLoggerRequest);
}
