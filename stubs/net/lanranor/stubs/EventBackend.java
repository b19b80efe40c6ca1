/*
 * Stand-in for the event backend, which can't be had here: a small HTTP server on this machine's
 * loopback, on the JDK alone, serving the events' data from a folder of JSON files.
 *
 *   POST /{event}/login        name=...&password=...: 200 when {event}/users.json ({"name": "password"})
 *                              holds that pair, else 401
 *   GET  /{event}/{mode}       {event}/{mode}.json, the entries of that mode (mail for the mails)
 *   GET  /{event}/person/{id}  {event}/person/{id}.json, one person
 *
 * By hand: java stubs/net/lanranor/stubs/EventBackend.java DATA_FOLDER [PORT]
 */
package net.lanranor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventBackend
{
	public static final int DEFAULT_PORT = 8731;

	private final Path mData;
	private final HttpServer mServer;

	public EventBackend(Path data, int port) throws IOException
	{
		mData = data;
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	public void stop()
	{
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		byte[] body = new byte[0];
		int status = 404;
		if (path.endsWith("/login") && exchange.getRequestMethod().equals("POST"))
		{
			Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			status = accepts(mData.resolve(path.substring(1, path.length() - "/login".length())).resolve("users.json"),
					form.get("name"), form.get("password")) ? 200 : 401;
		}
		else
		{
			Path file = mData.resolve(path.substring(1) + ".json");
			if (Files.isRegularFile(file))
			{
				body = Files.readAllBytes(file);
				status = 200;
				exchange.getResponseHeaders().set("Content-Type", "application/json");
			}
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	private static boolean accepts(Path users, String name, String password) throws IOException
	{
		if (name == null || password == null || !Files.isRegularFile(users))
		{
			return false;
		}
		Matcher matcher = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(Files.readString(users));
		return matcher.find() && matcher.group(1).equals(password);
	}

	private static Map<String, String> form(String body)
	{
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0)
			{
				form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
		new EventBackend(Paths.get(args[0]), port);
		System.out.println("Event backend on http://127.0.0.1:" + port + " serving " + args[0]);
	}
}
