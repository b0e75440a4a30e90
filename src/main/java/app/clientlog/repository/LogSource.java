package app.clientlog.repository;

import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;

import app.flow.Flow2;

/**
 * Each log call returns a Flow2 instead of taking a continuation.
 */
public interface LogSource {
    Flow2 mobilebankLog(ClientLoggerRequest clientLoggerRequest);

    Flow2 spareLog(ClientLoggerRequest clientLoggerRequest);
}
