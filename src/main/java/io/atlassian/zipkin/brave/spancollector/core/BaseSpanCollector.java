/*
 * Builds a map of trace fields for each collected span, starting from the stored default
 * annotations, and passes the span and map to the subclass's onCollect. Span fields replace
 * defaults that share their key.
 */
package io.atlassian.zipkin.brave.spancollector.core;

import com.github.kristofa.brave.SpanCollector;
import com.twitter.zipkin.gen.Span;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSpanCollector implements SpanCollector {
    private final Map<String, String> defaultAnnotations = new HashMap<>();

    @Override public void collect(Span span) {
        // Copies the defaults so per-span fields never leak into them.
        Map<String, Object> traceData = new HashMap<>(defaultAnnotations);
        // Ids are written in hex, e.g. 255 becomes "ff".
        traceData.put("traceId", Long.toHexString(span.getTrace_id()));
        traceData.put("spanId", Long.toHexString(span.getId()));
        // Spans without a parent get no parentId key.
        if (span.getParent_id() != null) {
            traceData.put("parentId", Long.toHexString(span.getParent_id()));
        }
        traceData.put("name", span.getName());
        traceData.put("duration", span.getDuration());
        onCollect(span, traceData);
    }

    @Override public void addDefaultAnnotation(String key, String value) {
        defaultAnnotations.put(key, value);
    }

    protected abstract void onCollect(Span span, Map<String, Object> traceData);
}
