/*
 * Runs a loopback HTTP server that gives every path the same status and body; tests build
 * addresses with url(path) and stop the server through try-with-resources.
 */
package galmetix.weather;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** A server on 127.0.0.1 that answers every GET with the given status and bytes. */
class TestServer implements AutoCloseable {

	private final HttpServer server;

	TestServer(byte[] body) throws Exception {
		this(200, body);
	}

	TestServer(int status, byte[] body) throws Exception {
		// Port 0 lets the OS pick a free port, which url() then reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// For an empty body this passes 0, which the JDK server treats as a chunked response.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
