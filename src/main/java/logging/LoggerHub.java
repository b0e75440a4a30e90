/*
 * Contract for a registry that accepts loggers and lists those registered.
 */
package logging;

import java.util.List;

public interface LoggerHub {

    void addLogger(Logger logger);

    List<Logger> getLoggers();
}
