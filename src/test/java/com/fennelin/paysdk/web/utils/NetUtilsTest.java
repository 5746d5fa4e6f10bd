/*
 * Tests NetUtils in two ways: reading a query parameter out of a URL, and reading the client
 * address from a script-style JSON answer fetched over HTTP.
 */
package com.fennelin.paysdk.web.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

import server.GameServer;

public class NetUtilsTest {
	@Test
	public void getQueryParamReadsLowercasedQuery() {
		// The URL is matched in lower case, so the key must be given in lower case and the value
		// comes back lowered. A key without '=' or a missing query gives "", "a=b=c" keeps "b",
		// and a repeated key yields its last value.
		assertEquals("a7", NetUtils.getQueryParam("https://pay.example/r?TradeId=A7&money=6", "tradeid"));
		assertEquals("", NetUtils.getQueryParam("https://pay.example/r?TradeId=A7", "TradeId"));
		assertEquals("", NetUtils.getQueryParam("https://pay.example/r", "tradeid"));
		assertEquals("", NetUtils.getQueryParam("https://pay.example/r?money=6&flag", "tradeid"));
		assertEquals("b", NetUtils.getQueryParam("https://pay.example/r?a=b=c", "a"));
		assertEquals("2", NetUtils.getQueryParam("https://pay.example/r?a=1&a=2", "a"));
	}

	/**
	 * The address service is answered by the stand-in server: every http call that is not to this
	 * machine is sent to its /cityjson.
	 */
	@Test
	public void fetchClientIpReadsCip() throws Exception {
		File root = Files.createTempDirectory("cityjson").toFile();
		File answer = new File(root, "cityjson");
		Files.write(answer.toPath(), "var returnCitySN = {\"cip\": \"192.0.2.7\", \"cname\": \"x\"};".getBytes());
		// Built before the factory is installed, so it keeps the default http handler. URLs
		// resolved against it inherit that handler, so the rerouted connection does not reenter
		// the factory.
		final URL local = new URL(GameServer.URL + "/");
		// A JVM accepts this factory only once, so it stays in place for the rest of the run.
		// Other protocols get null and keep their default handlers.
		URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				return new URL(local, "127.0.0.1".equals(url.getHost()) ? url.toString() : "/cityjson").openConnection();
			}
		});
		GameServer server = new GameServer(root);
		try {
			assertEquals("192.0.2.7", NetUtils.fetchClientIp());
			// When the answer holds no parsable cip object, the fetch answers null.
			Files.write(answer.toPath(), "var returnCitySN = none;".getBytes());
			assertNull(NetUtils.fetchClientIp());
		} finally {
			server.stop();
		}
	}
}
