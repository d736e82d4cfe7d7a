/*
 * Every createSocket overload hands the call to a delegate factory from a default SSLContext and
 * passes the result through enableTls before returning it, while the two cipher suite queries go
 * straight to the delegate. enableTls is the only place that changes a socket, so any new overload
 * must route through it too. Construction either yields a working delegate or throws, so no
 * instance exists without one.
 */
package com.fenmelio.appconsent.core.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's socket factory with TLS 1.2 (and 1.3 where there is) switched on in every socket,
 * as older Android versions leave TLS 1.2 off by default.
 */
public final class TLSSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TLSSocketFactory() {
        try {
            // With three nulls, init uses the installed providers' default key managers, trust
            // managers and random source, so server certificates are checked against the
            // platform's trust store.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            delegate = context.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // The checked exceptions are wrapped so the constructor declares none; the caller gets
            // an unchecked exception and no factory.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only an SSLSocket has protocols to set; any other socket is returned as it came. The enabled
     * list becomes the supported protocols filtered down to TLSv1.2 and TLSv1.3, so supported
     * [TLSv1, TLSv1.1, TLSv1.2] leaves only [TLSv1.2] enabled.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            java.util.List<String> wanted = new java.util.ArrayList<>();
            for (String protocol : ((SSLSocket) socket).getSupportedProtocols()) {
                if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                    wanted.add(protocol);
                }
            }
            // When neither version is supported, the socket keeps its own defaults rather than
            // being handed an empty list.
            if (!wanted.isEmpty()) {
                ((SSLSocket) socket).setEnabledProtocols(wanted.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an already connected socket; autoClose decides whether
        // closing the TLS socket also closes that one.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
