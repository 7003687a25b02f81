/**
 * Treats method parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package io.atlassian.zipkin.brave.spancollector.logstash;

import javax.annotation.ParametersAreNonnullByDefault;
