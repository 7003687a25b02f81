/*
 * Logs the trace data of each collected span at INFO level, attaching it as a Logstash marker
 * under the "trace" field.
 */
package io.atlassian.zipkin.brave.spancollector.logstash;

import com.twitter.zipkin.gen.Span;

import io.atlassian.zipkin.brave.spancollector.core.BaseSpanCollector;

import java.util.Map;
import java.util.Objects;

import net.logstash.logback.marker.Markers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogstashSpanCollector extends BaseSpanCollector {
    private final Logger logger;
    private final String message;

    public LogstashSpanCollector(Logger logger, String message) {
        // Null arguments fail here with a NullPointerException rather than later inside onCollect.
        this.logger = Objects.requireNonNull(logger);
        this.message = Objects.requireNonNull(message);
    }

    public LogstashSpanCollector(Logger logger) {
        this(logger, "Zipkin span");
    }

    public LogstashSpanCollector() {
        this(LoggerFactory.getLogger(LogstashSpanCollector.class));
    }

    /**
     * The fixed message is the log text, while the traceData map travels only in the marker, which
     * a Logstash encoder writes out as JSON.
     */
    @Override protected void onCollect(Span span, Map<String, Object> traceData) {
        logger.info(Markers.append("trace", traceData), message);
    }
}
