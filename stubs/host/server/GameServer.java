/*
 * Stand-in for the game's own server (not rebuilt): serves a folder on 127.0.0.1:8700. GET answers
 * the file or 404; POST appends the body and a line break to
 * the file and answers the file's URL.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class GameServer {
	public static final String URL = "http://127.0.0.1:8700";
	private final HttpServer server;

	public GameServer(final File root) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8700), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File file = new File(root, path);
				byte[] answer = new byte[0];
				int code = 200;
				if ("POST".equals(exchange.getRequestMethod())) {
					file.getParentFile().mkdirs();
					try (OutputStream out = new FileOutputStream(file, true)) {
						exchange.getRequestBody().transferTo(out);
						out.write('\n');
					}
					answer = (URL + path).getBytes();
				} else if (file.isFile()) {
					answer = Files.readAllBytes(file.toPath());
				} else {
					code = 404;
				}
				exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
