/*
 * Gathers timings for one network call from p72 callbacks and logs a single line when the call
 * failed or took at least a second. Each callback stamps its event name with the milliseconds
 * elapsed since construction, and i also captures a response x-request-id. a (no error) and b
 * (with an IOException) both go through logCall. logCall builds the line from method, host, masked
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

public final class NetworkTimingListener extends p72 {
   /**
    * Accepts strings of 36 hex digits or hyphens. A request id that fails this check is dropped
    * rather than logged.
    */
   public static final kc7 UUID_PATTERN = new kc7("[0-9a-fA-F-]{36}");
   public final long startNanos;
   public final LinkedHashMap events;
   /**
    * Set in i from the response header. When it is null, logCall falls back to the request's own
    * x-request-id header.
    */
   public String requestId;

   public NetworkTimingListener() {
      super();
      long start = bh5.a();
      this.startNanos = start;
      this.events = new LinkedHashMap();
   }

   @Override
   public final void a(l67 call) {
      this.logCall(call, null);
   }

   @Override
   public final void b(l67 call, IOException error) {
      this.logCall(call, error);
   }

   @Override
   public final void c(l67 call, InetSocketAddress address, Proxy proxy) {
      this.recordEvent("connect_start");
   }

   @Override
   public final void d(l67 call, m67 connection) {
      this.recordEvent("connection_acquired");
   }

   @Override
   public final void e(l67 call, String domainName, List addresses) {
      this.recordEvent("dns_end");
   }

   @Override
   public final void f(l67 call, String domainName) {
      this.recordEvent("dns_start");
   }

   @Override
   public final void g(l67 call) {
      this.recordEvent("request_body_end");
   }

   @Override
   public final void h(l67 call) {
      this.recordEvent("request_headers_start");
   }

   @Override
   public final void i(l67 call, rf7 response) {
      this.recordEvent("response_headers_end");
      String headerId = rf7.h(response, "x-request-id");
      if (headerId != null && !UUID_PATTERN.e(headerId)) {
         headerId = null;
      }

      this.requestId = headerId;
   }

   @Override
   public final void j(l67 call) {
      this.recordEvent("tls_end");
   }

   @Override
   public final void k(l67 call) {
      this.recordEvent("tls_start");
   }

   public final void logCall(l67 call, IOException error) {
      // A call with o0 set produces no log line at all.
      if (call.o0) {
         return;
      }

      // Measured from this listener's construction. An ok call at 800 ms returns here, while the
      // same call at 1500 ms, or any call with an error, is logged.
      long elapsedMillis = u02.d(sw8.a(this.startNanos));
      // Only failed calls and calls taking at least a second are logged.
      if (error == null && elapsedMillis < 1000L) {
         return;
      }

      le7 request = call.Y;
      String timeline;
      // Takes the same lock as recordEvent so the map cannot change during the join. LinkedHashMap
      // keeps entries in first-seen order, which gives a chronological, space-separated timeline.
      synchronized(this.events) {
         Set entries = this.events.entrySet();
         timeline = j51.I0(entries, " ", null, null, new s18(28), 30);
      }

      String outcome = error != null ? error.getClass().getSimpleName() : "ok";
      String candidateId = this.requestId;
      if (candidateId == null) {
         candidateId = request.c.a("x-request-id");
      }

      String requestIdPart = null;
      if (candidateId != null) {
         if (!UUID_PATTERN.e(candidateId)) {
            candidateId = null;
         }

         if (candidateId != null) {
            requestIdPart = " request_id=".concat(candidateId);
         }
      }

      String requestIdSuffix = requestIdPart == null ? "" : requestIdPart;
      RemoteLogger logger = RemoteLogger.instance;
      String method = request.b;
      z03 url = request.a;
      String host = url.d;
      String path = url.b();
      kc7 tokenPattern = DemoLinkRoutes.tokenPattern;
      // Path parts matched by DemoLinkRoutes.tokenPattern are replaced with a fixed placeholder,
      // so token values never reach the log.
      String maskedPath = tokenPattern.X.matcher(path).replaceAll("/kiosk/demo/links/:token");
      // The line reads method, space, host directly followed by path, outcome, elapsed time with
      // "ms", the optional request_id part, then the timeline.
      RemoteLogger.logLine("network", DataClassHelpers.appendAndBuild(new StringBuilder().append(method).append(" ").append(host).append(maskedPath).append(" ").append(outcome).append(" ").append(elapsedMillis), "ms", requestIdSuffix, " ", timeline));
   }

   // Keeps the first time each event was seen, in milliseconds since the listener was created.
   public final void recordEvent(String event) {
      synchronized(this.events) {
         Long elapsed = u02.d(sw8.a(this.startNanos));
         this.events.putIfAbsent(event, elapsed);
      }
   }
}
