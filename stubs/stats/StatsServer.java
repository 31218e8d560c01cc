// Stand-in for the game's stats and high-score server, games-backend.example/stats/ (see README).
// JDK only, kept in memory. The game reaches it through the JVM's HTTP proxy setting:
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. Run: java stubs/stats/StatsServer.java PORT
package stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsServer {
	private static final int PLACES = 12;

	private final HttpServer server;
	private final Map<String, Integer> installs = new HashMap<>();
	// Per app, the posted scores as {score, name}, best first
	private final Map<String, List<Object[]>> highscores = new HashMap<>();

	public StatsServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/stats/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		StatsServer server = new StatsServer(Integer.parseInt(args[0]));
		System.out.println("Stats server on 127.0.0.1:" + server.getPort());
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized int installs(String app) {
		return installs.getOrDefault(app, 0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		// '+' is Base64 here, not a space: the query is read raw
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		String answer;
		switch (exchange.getRequestURI().getPath()) {
		case "/stats/newinstall.php":
			answer = String.valueOf(installs.merge(query.get("d"), 1, Integer::sum));
			break;
		case "/stats/highscore/retrieve.php":
			answer = retrieve(query.get("app"));
			break;
		case "/stats/highscore/new.php":
			answer = post(new String(Base64.getDecoder().decode(query.get("d")), StandardCharsets.UTF_8));
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	// The best 12 as 24 fields score#name; an empty place keeps a name of one space, as split drops empty ends
	private String retrieve(String app) {
		List<Object[]> scores = highscores.getOrDefault(app, new ArrayList<>());
		StringBuilder answer = new StringBuilder();
		for (int place = 0; place < PLACES; place++) {
			if (place > 0) {
				answer.append('#');
			}
			if (place < scores.size()) {
				answer.append(scores.get(place)[0]).append('#').append(scores.get(place)[1]);
			} else {
				answer.append("No one yet# ");
			}
		}
		return answer.toString();
	}

	// entry is "app#name#score"; the answer is "place#score" when it made the 12 best, else "0#0"
	private String post(String entry) {
		String app = entry.substring(0, entry.indexOf('#'));
		String name = entry.substring(entry.indexOf('#') + 1, entry.lastIndexOf('#'));
		int score = Integer.parseInt(entry.substring(entry.lastIndexOf('#') + 1));
		List<Object[]> scores = highscores.computeIfAbsent(app, key -> new ArrayList<>());
		int place = 0;
		while (place < scores.size() && (Integer) scores.get(place)[0] >= score) {
			place++;
		}
		scores.add(place, new Object[] { score, name });
		return place < PLACES ? (place + 1) + "#" + score : "0#0";
	}
}
