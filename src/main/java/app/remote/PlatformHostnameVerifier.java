/*
 * Implements the JSSE hostname check that an HTTPS client runs after the TLS handshake: verify
 * receives the requested hostname and the session with the peer's certificates, and returning true
 * accepts the connection.
 */
package app.remote;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.koin.core.qualifier.Qualifier;

/**
 * 主机名校验器，交由平台默认校验器处理
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        Qualifier testEnv = NetworkConfig.testEnv;
        // The answer is exactly that of the platform default verifier for the same hostname and
        // session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
