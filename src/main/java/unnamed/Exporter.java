/*
 * Exports log records as OTLP/HTTP JSON logs (resourceLogs, scopeLogs, logRecords) to the analytics
 * host's /i/v1/logs with the project token, the way the analytics SDK's logs exporter does. The
 * export body stood as case 21 of DispatchingLambda.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public final class Exporter {
    public final LogsConfig config;
    /** Resource attributes every export carries (service, device, app version). */
    public final Lazy baseAttributes;
    private final OkHttpClient http;

    public Exporter(LogsConfig config, Lazy baseAttributes, OkHttpClient http) {
        this.config = config;
        this.baseAttributes = baseAttributes;
        this.http = http;
    }

    public String endpoint() {
        String host = config.host;
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    public Request newRequest(String url, String method, Map payload) {
        RequestBody body = RequestBody.create(new JSONObject(payload).toString(), MediaType.get("application/json"));
        return new Request.Builder().url(url).method(method, body).build();
    }

    public void send(Request request) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("OTLP export refused: HTTP " + response.code());
            }
        }
    }

    /** OTLP attributes: [{key, value: {stringValue | boolValue | intValue | doubleValue | arrayValue}}]. */
    static List toAttributeList(Map<?, ?> attributes) {
        List list = new ArrayList<>();
        for (Map.Entry<?, ?> entry : attributes.entrySet()) {
            Map attribute = new LinkedHashMap<>();
            attribute.put("key", String.valueOf(entry.getKey()));
            attribute.put("value", anyValue(entry.getValue()));
            list.add(attribute);
        }
        return list;
    }

    private static Map anyValue(Object value) {
        if (value instanceof Boolean) return Collections.singletonMap("boolValue", value);
        if (value instanceof Integer || value instanceof Long) return Collections.singletonMap("intValue", String.valueOf(value));
        if (value instanceof Number) return Collections.singletonMap("doubleValue", ((Number) value).doubleValue());
        if (value instanceof Collection) {
            List values = new ArrayList<>();
            for (Object item : (Collection) value) values.add(anyValue(item));
            return Collections.singletonMap("arrayValue", Collections.singletonMap("values", values));
        }
        return Collections.singletonMap("stringValue", String.valueOf(value));
    }

    /** Sends the records (a list of LogRecord) as one OTLP request. */
    public Object export(final Object o) throws IOException {
        final Exporter exporter = this;
        final Lazy lazy = this.baseAttributes;
        final Iterable iterable = (List)o;
        iterable.getClass();
        final Map baseAttributes = (Map)lazy.getValue();
        baseAttributes.getClass();
        final LogsConfig logParser = exporter.config;
        final String name = logParser.name;
        final String version = logParser.version;
        name.getClass();
        version.getClass();
        final LinkedHashMap resourceAttributes = new LinkedHashMap<>();
        // The SDK name and version are put after the base attributes, so they override
        // base entries with the same keys.
        resourceAttributes.putAll(baseAttributes);
        resourceAttributes.put("telemetry.sdk.name", name);
        resourceAttributes.put("telemetry.sdk.version", version);
        final int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        final ArrayList list = new ArrayList<>(capacity);
        // Each record follows the OTLP JSON log layout. Optional fields are left out
        // instead of being written as null, and "attributes" is left out when empty.
        for (final LogRecord logRecord : (Iterable<LogRecord>)iterable) {
            logRecord.getClass();
            final Severity severity = logRecord.severity;
            final Collection collection = logRecord.featureFlags;
            final LinkedHashMap attributes = new LinkedHashMap<>();
            final String distinctId = logRecord.distinctId;
            if (distinctId != null) {
                attributes.put("posthogDistinctId", distinctId);
            }
            final String sessionId = logRecord.sessionId;
            if (sessionId != null) {
                attributes.put("sessionId", sessionId);
            }
            final String screenName = logRecord.screenName;
            if (screenName != null) {
                attributes.put("screen.name", screenName);
            }
            final String appState = logRecord.appState;
            if (appState != null) {
                attributes.put("app.state", appState);
            }
            // Feature flags are added only when there are any.
            if (!collection.isEmpty()) {
                attributes.put("feature_flags", collection);
            }
            // Record attributes go in last, so they override the fixed keys above when
            // names collide.
            attributes.putAll(logRecord.attributes);
            final Map record = new LinkedHashMap<>();
            record.put("timeUnixNano", logRecord.timeUnixNano);
            record.put("observedTimeUnixNano", logRecord.observedTimeUnixNano);
            record.put("severityNumber", severity.number);
            record.put("severityText", severity.text);
            final Map body = Collections.singletonMap("stringValue", logRecord.body);
            body.getClass();
            record.put("body", body);
            if (!attributes.isEmpty()) {
                record.put("attributes", toAttributeList(attributes));
            }
            final String traceId = logRecord.traceId;
            if (traceId != null) {
                record.put("traceId", traceId);
            }
            final String spanId = logRecord.spanId;
            if (spanId != null) {
                record.put("spanId", spanId);
            }
            final Number flags = logRecord.flags;
            if (flags != null) {
                record.put("flags", flags.intValue());
            }
            list.add(record);
        }
        // The payload shape is resourceLogs → [{resource, scopeLogs → [{scope,
        // logRecords}]}]. An empty input list still sends one request with an empty
        // logRecords.
        final Pair[] resourceLogsEntries = new Pair[2];
        final Map resource = Collections.singletonMap("attributes", toAttributeList(resourceAttributes));
        resource.getClass();
        resourceLogsEntries[0] = new Pair("resource", resource);
        final Pair[] scopeLogsEntries = new Pair[2];
        final Map scope = MapsKt.mapOf(new Pair("name", name), new Pair("version", version));
        scopeLogsEntries[0] = new Pair("scope", scope);
        scopeLogsEntries[1] = new Pair("logRecords", list);
        final List scopeLogs = CollectionsKt.listOf(MapsKt.mapOf(scopeLogsEntries));
        resourceLogsEntries[1] = new Pair("scopeLogs", scopeLogs);
        final Map payload = Collections.singletonMap("resourceLogs", CollectionsKt.listOf(MapsKt.mapOf(resourceLogsEntries)));
        payload.getClass();
        // The token travels as a query parameter on the logs path appended to the
        // endpoint.
        final String url = exporter.endpoint() + "/i/v1/logs?token=" + logParser.token;
        exporter.send(exporter.newRequest(url, "POST", payload));
        return Unit.INSTANCE;
    }
}
