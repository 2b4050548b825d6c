/*
 * Gathers timings for one network call from OkHttp's EventListener callbacks and logs a single line when the call
 * failed or took at least a second. Each callback stamps its event name with the milliseconds
 * elapsed since construction, and responseHeadersEnd also captures a response x-request-id. callEnd (no error) and
 * callFailed (with an IOException) both go through logCall. logCall builds the line from method, host, masked
 * path, outcome, duration, request id and event timeline, and sends it through
 * RemoteLogger.logLine.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkTimingListener extends EventListener {
   /**
    * Accepts strings of 36 hex digits or hyphens. A request id that fails this check is dropped
    * rather than logged.
    */
   public static final Regex UUID_PATTERN = new Regex("[0-9a-fA-F-]{36}");
   public final long startNanos;
   public final LinkedHashMap events;
   /**
    * Set in i from the response header. When it is null, logCall falls back to the request's own
    * x-request-id header.
    */
   public String requestId;

   public NetworkTimingListener() {
      super();
      long start = System.nanoTime();
      this.startNanos = start;
      this.events = new LinkedHashMap();
   }

   @Override
   public final void callEnd(Call call) {
      this.logCall(call, null);
   }

   @Override
   public final void callFailed(Call call, IOException error) {
      this.logCall(call, error);
   }

   @Override
   public final void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
      this.recordEvent("connect_start");
   }

   @Override
   public final void connectionAcquired(Call call, Connection connection) {
      this.recordEvent("connection_acquired");
   }

   @Override
   public final void dnsEnd(Call call, String domainName, List addresses) {
      this.recordEvent("dns_end");
   }

   @Override
   public final void dnsStart(Call call, String domainName) {
      this.recordEvent("dns_start");
   }

   @Override
   public final void requestBodyEnd(Call call, long byteCount) {
      this.recordEvent("request_body_end");
   }

   @Override
   public final void requestHeadersStart(Call call) {
      this.recordEvent("request_headers_start");
   }

   @Override
   public final void responseHeadersEnd(Call call, Response response) {
      this.recordEvent("response_headers_end");
      String headerId = response.header("x-request-id");
      if (headerId != null && !UUID_PATTERN.matches(headerId)) {
         headerId = null;
      }

      this.requestId = headerId;
   }

   @Override
   public final void secureConnectEnd(Call call, Handshake handshake) {
      this.recordEvent("tls_end");
   }

   @Override
   public final void secureConnectStart(Call call) {
      this.recordEvent("tls_start");
   }

   public final void logCall(Call call, IOException error) {
      // A canceled call produces no log line at all.
      if (call.isCanceled()) {
         return;
      }

      // Measured from this listener's construction. An ok call at 800 ms returns here, while the
      // same call at 1500 ms, or any call with an error, is logged.
      long elapsedMillis = (System.nanoTime() - this.startNanos) / 1_000_000L;
      // Only failed calls and calls taking at least a second are logged.
      if (error == null && elapsedMillis < 1000L) {
         return;
      }

      Request request = call.request();
      String timeline;
      // Takes the same lock as recordEvent so the map cannot change during the join. LinkedHashMap
      // keeps entries in first-seen order, which gives a chronological, space-separated timeline.
      synchronized(this.events) {
         Set entries = this.events.entrySet();
         timeline = CollectionsKt.joinToString(entries, " ", "", "", -1, "...", null);
      }

      String outcome = error != null ? error.getClass().getSimpleName() : "ok";
      String candidateId = this.requestId;
      if (candidateId == null) {
         candidateId = request.header("x-request-id");
      }

      String requestIdPart = null;
      if (candidateId != null) {
         if (!UUID_PATTERN.matches(candidateId)) {
            candidateId = null;
         }

         if (candidateId != null) {
            requestIdPart = " request_id=".concat(candidateId);
         }
      }

      String requestIdSuffix = requestIdPart == null ? "" : requestIdPart;
      RemoteLogger logger = RemoteLogger.instance;
      String method = request.method();
      HttpUrl url = request.url();
      String host = url.host();
      String path = url.encodedPath();
      Regex tokenPattern = ApiClient.TOKEN_PATH;
      // Path parts matched by ApiClient.TOKEN_PATH are replaced with a fixed placeholder,
      // so token values never reach the log.
      String maskedPath = tokenPattern.toPattern().matcher(path).replaceAll("/kiosk/demo/links/:token");
      // The line reads method, space, host directly followed by path, outcome, elapsed time with
      // "ms", the optional request_id part, then the timeline.
      RemoteLogger.logLine("network", DataClassHelpers.appendAndBuild(new StringBuilder().append(method).append(" ").append(host).append(maskedPath).append(" ").append(outcome).append(" ").append(elapsedMillis), "ms", requestIdSuffix, " ", timeline));
   }

   // Keeps the first time each event was seen, in milliseconds since the listener was created.
   public final void recordEvent(String event) {
      synchronized(this.events) {
         Long elapsed = (System.nanoTime() - this.startNanos) / 1_000_000L;
         this.events.putIfAbsent(event, elapsed);
      }
   }
}
