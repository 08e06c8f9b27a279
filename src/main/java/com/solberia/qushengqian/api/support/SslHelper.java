/*
 * Provides the TLS socket factory and hostname verifier from platform defaults. The SSLContext
 * gets no key managers, the default trust managers over the system trust store, and a new
 * SecureRandom. Each static method first asks the PatchProxy hook, and getSslSocketFactory builds
 * a new context on every call.
 */
package com.solberia.qushengqian.api.support;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SSLSocketFactory getSslSocketFactory() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 105, new Class[0], SSLSocketFactory.class);
        if (proxyResult.isSupported) {
            return (SSLSocketFactory) proxyResult.result;
        }
        try {
            // Lookup of the protocol may throw, and so may init; both land in the catch below.
            SSLContext instance = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered during the handshake.
            instance.init(null, defaultTrustManagers(), new SecureRandom());
            return instance.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 使用系统默认的证书校验
    private static TrustManager[] defaultTrustManagers() throws GeneralSecurityException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 106, new Class[0], TrustManager[].class);
        if (proxyResult.isSupported) {
            return (TrustManager[]) proxyResult.result;
        }
        // Uses the platform's default algorithm name, so behaviour follows the runtime it runs on.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    public static HostnameVerifier getHostnameVerifier() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 107, new Class[0], HostnameVerifier.class);
        if (proxyResult.isSupported) {
            return (HostnameVerifier) proxyResult.result;
        }
        // Returns the platform default verifier, which checks the certificate names against the
        // host.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
