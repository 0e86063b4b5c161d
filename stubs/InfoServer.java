// Stand-in for the app's report server, which is not to be had here.
// Start: java stubs/InfoServer.java
// It listens on 127.0.0.1:8080 (the app's info_url), answers each report
// with 200 and prints its app and info fields, one line a report.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class InfoServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(
				"127.0.0.1", 8080), 0);
		server.createContext("/info", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8);
			Map<String, String> fields = new HashMap<>();
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1],
								StandardCharsets.UTF_8) : "");
			}
			System.out.println("app=" + fields.get("app") + " info="
					+ fields.get("info"));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		System.out.println("InfoServer listening on http://127.0.0.1:8080/info");
	}
}
