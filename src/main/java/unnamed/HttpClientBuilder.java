/*
 * Collects mutable client settings for HTTP connections, and its constructor fills them with
 * defaults: retry and redirect flags on, shared policy objects for DNS and authentication, the
 * platform socket factory, default connection specs and protocols, and fixed timeouts. Fields the
 * constructor leaves alone stay null or zero until a caller assigns them. These are the cookie
 * jar, cache, dispatcher, proxy selector, TLS socket factory, trust manager, certificate pinner
 * and ping interval. The two interceptor lists are final, so callers add to them rather than
 * replace them.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
    public DomNodeWrapper cookieJar;
    public TaskContext cache;
    public t4 dispatcher;
    public ProxySelector proxySelector;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HashUtil certificatePinner;
    public int pingInterval;
    /**
     * Each builder gets its own new s81 instance unless a caller replaces it.
     */
    public s81 connectionPool = new s81();
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public Exceptions eventListenerFactory;
    public boolean retryOnConnectionFailure;
    public boolean followRedirects;
    public PolicyHub dns;
    public boolean followSslRedirects;
    public boolean preferHttp2;
    public PolicyHub authenticator;
    public PolicyHub proxyAuthenticator;
    public PolicyHub proxyAuthenticatorDefault;
    public SocketFactory socketFactory;
    public List connectionSpecs;
    public List protocols;
    public ru4 hostnameVerifier;
    public wk0 certificateChainCleaner;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int callTimeout;
    public long minWebSocketMessageToCompress;

    public HttpClientBuilder() {
        // Reading the field makes sure its holder class is initialized.
        TimeZone timeZone = fr7.a;
        this.eventListenerFactory = new Exceptions(22);
        this.retryOnConnectionFailure = true;
        this.followRedirects = true;
        // The same DEFAULT_POLICY instance serves as both dns and proxyAuthenticatorDefault.
        PolicyHub policyHub = PolicyHub.DEFAULT_POLICY;
        this.dns = policyHub;
        this.followSslRedirects = true;
        this.preferHttp2 = true;
        this.authenticator = PolicyHub.AUTH_POLICY;
        this.proxyAuthenticator = PolicyHub.PROXY_AUTH_POLICY;
        this.proxyAuthenticatorDefault = policyHub;
        SocketFactory socketFactory = SocketFactory.getDefault();
        // getClass() throws NullPointerException if getDefault() returned null, so a null factory
        // is never stored.
        socketFactory.getClass();
        this.socketFactory = socketFactory;
        this.connectionSpecs = HttpDefaults.CONNECTION_SPECS;
        this.protocols = HttpDefaults.PROTOCOLS;
        this.hostnameVerifier = ru4.a;
        this.certificateChainCleaner = wk0.c;
        // The connect, read and write timeouts all start at 10000, and the whole-call timeout
        // starts at 60000, six times that.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.callTimeout = 60000;
        // Messages shorter than this 1024 threshold are meant to skip compression.
        this.minWebSocketMessageToCompress = 1024L;
    }
}
