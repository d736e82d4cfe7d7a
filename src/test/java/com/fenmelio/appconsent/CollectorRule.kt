package com.fenmelio.appconsent

import android.os.Looper
import com.fenmelio.appconsent.core.provider.ResourceProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standin.backend.ConsentCollector

/** The stand-in consent collector on a free loopback port for one test; the collector setting points at it. */
class CollectorRule : ExternalResource() {
    lateinit var collector: ConsentCollector
    private lateinit var server: HttpServer

    override fun before() {
        collector = ConsentCollector()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/consent/", collector)
        server.start()
        System.setProperty(ResourceProvider.COLLECTOR_PROPERTY, "http://127.0.0.1:${server.address.port}/consent")
    }

    override fun after() {
        server.stop(0)
        System.clearProperty(ResourceProvider.COLLECTOR_PROPERTY)
    }
}

/** Runs the main looper until the condition holds. */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
