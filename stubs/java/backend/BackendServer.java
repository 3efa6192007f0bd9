// Stand-in for the two backend servers the app talks to: the app server (203.0.113.10) and the
// weather server (203.0.113.34). It listens on 127.0.0.1 and is reached as an HTTP proxy, so
// requests carry absolute URIs. Answers come from a data folder (see stubs/data) and from memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendServer {
	static final String WEATHER_HOST = "203.0.113.34";

	private final File dataDir;
	private final HttpServer server;
	private final Map<String, List<Map<String, String>>> requests = new HashMap<String, List<Map<String, String>>>();
	private final Set<String> lotteryMobiles = new HashSet<String>();
	private final Map<String, Map<String, String>> settings = new HashMap<String, Map<String, String>>();
	private final List<Map<String, String>> registrations = new ArrayList<Map<String, String>>();
	private final List<byte[]> photos = new ArrayList<byte[]>();

	private BackendServer(File dataDir, int port) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					answer(exchange);
				} finally {
					exchange.close();
				}
			}
		});
	}

	public static BackendServer start(File dataDir, int port) throws IOException {
		BackendServer s = new BackendServer(dataDir, port);
		s.server.start();
		return s;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Query parameters of every request received on this path, in arrival order. */
	public synchronized List<Map<String, String>> requests(String path) {
		List<Map<String, String>> list = requests.get(path);
		return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(list);
	}

	/** The last push settings uploaded for a device token, or null. */
	public synchronized Map<String, String> settings(String devicetoken) {
		return settings.get(devicetoken);
	}

	public synchronized List<Map<String, String>> registrations() {
		return new ArrayList<Map<String, String>>(registrations);
	}

	/** The body of each registration (the receipt image), in the order of registrations(). */
	public synchronized List<byte[]> photos() {
		return new ArrayList<byte[]>(photos);
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost();
		if (host == null) {
			host = exchange.getRequestHeaders().getFirst("Host");
			if (host != null && host.indexOf(':') >= 0) {
				host = host.substring(0, host.indexOf(':'));
			}
		}
		String path = uri.getPath() == null || uri.getPath().length() == 0 ? "/" : uri.getPath();
		Map<String, String> q = parseQuery(uri.getRawQuery());
		synchronized (this) {
			List<Map<String, String>> list = requests.get(path);
			if (list == null) {
				list = new ArrayList<Map<String, String>>();
				requests.put(path, list);
			}
			list.add(q);
		}

		if (path.startsWith("/images/")) {
			File f = new File(new File(dataDir, "images"), path.substring("/images/".length()));
			if (!f.isFile()) {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, imageType(f.getName()), Files.readAllBytes(f.toPath()));
			}
			return;
		}
		send(exchange, 200, "application/json; charset=utf-8", route(host, path, q, exchange.getRequestBody().readAllBytes()).getBytes(StandardCharsets.UTF_8));
	}

	private String route(String host, String path, Map<String, String> q, byte[] body) throws IOException {
		String city = q.get("city");
		if ("/weather.php".equals(path)) {
			return cityFile("weather", city);
		}
		if ("/forecast3h.php".equals(path)) {
			return cityFile("forecast", city);
		}
		if ("/".equals(path) && WEATHER_HOST.equals(host)) {
			return cityFile("aqi", city);
		}
		if ("/app/index.php".equals(path) || "/app_new/pagestat.php".equals(path)) {
			return ok("成功", null, null);
		}
		if ("/app_new/getloadbanner.php".equals(path)) {
			return dataFile("banner.json");
		}
		if ("/app_new/getcomments.php".equals(path)) {
			return dataFile("comments.json");
		}
		if ("/app_new/getmenubanner.php".equals(path)) {
			return dataFile("menubanner.json");
		}
		if ("/app_new/products.php".equals(path)) {
			return dataFile("products.json");
		}
		if ("/app_new/lottery.php".equals(path)) {
			String mobile = q.get("mobile");
			if (isEmpty(mobile)) {
				return fail(400, "请输入手机号码");
			}
			synchronized (this) {
				if (!lotteryMobiles.add(mobile)) {
					return fail(409, "该号码已参加");
				}
			}
			return ok("提交成功", null, null);
		}
		if ("/app_new/push/uploadsetting.php".equals(path)) {
			String token = q.get("devicetoken");
			if (isEmpty(token)) {
				return fail(400, "缺少devicetoken");
			}
			synchronized (this) {
				settings.put(token, q);
			}
			return ok("设置成功", null, null);
		}
		if ("/app_new/productreg.php".equals(path)) {
			if (isEmpty(q.get("productid")) || isEmpty(q.get("mobile"))) {
				return fail(400, "缺少产品或手机号码");
			}
			synchronized (this) {
				registrations.add(q);
				photos.add(body);
			}
			return ok("注册成功", null, null);
		}
		return fail(404, "接口不存在");
	}

	private String cityFile(String folder, String city) throws IOException {
		File f = isEmpty(city) ? null : new File(new File(dataDir, folder), city + ".json");
		if (f == null || !f.isFile()) {
			return fail(404, "城市不存在");
		}
		return ok("成功", "result", read(f));
	}

	private String dataFile(String name) throws IOException {
		File f = new File(dataDir, name);
		if (!f.isFile()) {
			return fail(404, "暂无数据");
		}
		return ok("成功", "data", read(f));
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
	}

	private static String ok(String message, String key, String payloadJson) {
		String s = "{\"code\":200,\"message\":" + quote(message);
		if (key != null) {
			s += "," + quote(key) + ":" + payloadJson;
		}
		return s + "}";
	}

	private static String fail(int code, String message) {
		return "{\"code\":" + code + ",\"message\":" + quote(message) + "}";
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * The request line is read byte by byte, so raw UTF-8 in it shows up as one char per byte;
	 * those are put back together before the %-escapes are decoded as UTF-8.
	 */
	static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
		Map<String, String> q = new LinkedHashMap<String, String>();
		if (raw == null || raw.length() == 0) {
			return q;
		}
		raw = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		for (String pair : raw.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return q;
	}

	private static String imageType(String name) {
		String n = name.toLowerCase();
		if (n.endsWith(".png")) {
			return "image/png";
		}
		if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		if (n.endsWith(".gif")) {
			return "image/gif";
		}
		return "application/octet-stream";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Runs the server by hand: java backend.BackendServer <data dir> <port> */
	public static void main(String[] args) throws IOException {
		BackendServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("backend stand-in on 127.0.0.1:" + s.getPort());
	}
}
