// Stand-in for the app's web backend at http://backend.example/api/ (a server that can't be had here): serves
// /api/<page>.php from <page>.json in a data folder, read at each request, and record.php?date=D from
// record/D.json ([] for a date it lacks). The JVM's http.proxyHost/http.proxyPort point the app at it.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Backend {
	public static HttpServer start(int port, final File data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/", exchange -> {
			String page = exchange.getRequestURI().getPath().substring("/api/".length()).replaceAll("\\.php$", "");
			String query = exchange.getRequestURI().getQuery();
			File file = new File(data, page + ".json");
			byte[] body = null;
			if (page.equals("record"))
				file = new File(data, "record/" + (query == null ? "" : query.replaceAll("^date=|[^0-9-]", "")) + ".json");
			if (page.matches("[a-z0-9]+") && file.isFile())
				body = Files.readAllBytes(file.toPath());
			else if (page.equals("record"))
				body = "[]".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null)
					out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** java backend.Backend PORT DATA_FOLDER */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("backend stand-in on 127.0.0.1:" + args[0] + ", data from " + args[1]);
	}
}
