/*
 * Starts the HTTP front end and ties it to the PBX. The callback handed to pbx subscribe pushes
 * each event into a per-extension lamina queue. A single handler routes each request either to a
 * page renderer or, for /agent/<ext>, to a server-sent event stream that receives from that
 * extension's queue. The queues and streams maps are shared by the callback and every request
 * thread. queueFor creates a queue on first use by either side, so events that arrive before an
 * agent connects wait in it.
 */
package com.solbemex.pbxis_ws;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The class that java starts, as gen-class makes it: requires the main namespace and applies
 * -main to the arguments.
 */
public class main
{
	public static void main(String[] args)
	{
		// The namespace must be required before -main's var is looked up, because loading the
		// namespace is what defines -main.
		RT.var("clojure.core", "require").invoke(Symbol.intern("com.solbemex.pbxis-ws.main"));
		RT.var("clojure.core", "apply").invoke(RT.var("com.solbemex.pbxis-ws.main", "-main").getRawRoot(), RT.seq(args));
	}
}

final class main$loading__6434__auto____180 extends NsForm.Loading
{
	main$loading__6434__auto____180()
	{
		super("lamina.core.queue", "com.solbemex.pbxis-ws.homepage", "com.solbemex.pbxis-ws.wallboard", "com.solbemex.pbxis-ws.loginpage", "com.solbemex.pbxis-ws.agentpage", "pbx");
	}
}

final class main$fn__18947 extends NsForm.Loaded
{
	main$fn__18947()
	{
		super("com.solbemex.pbxis-ws.main");
	}
}

/**
 * [& args]: starts the web server on the port that is the first argument (8080 when none), with
 * each agent's PBX events run through a queue of its own, and returns the server.
 */
final class main$_main extends RestFn
{
	static final Var const__0 = RT.var("lamina.core.queue", "queue");

	static final Var const__1 = RT.var("lamina.core.queue", "enqueue");

	static final Var const__2 = RT.var("lamina.core.queue", "receive");

	static final Var const__3 = RT.var("com.solbemex.pbxis-ws.homepage", "homepage");

	static final Var const__4 = RT.var("com.solbemex.pbxis-ws.wallboard", "wallboard");

	static final Var const__5 = RT.var("com.solbemex.pbxis-ws.loginpage", "loginpage");

	static final Var const__6 = RT.var("com.solbemex.pbxis-ws.agentpage", "agentpage");

	static final Var const__7 = RT.var("pbx", "agents");

	static final Var const__8 = RT.var("pbx", "queues");

	static final Var const__9 = RT.var("pbx", "extensions");

	static final Var const__10 = RT.var("pbx", "login");

	static final Var const__11 = RT.var("pbx", "summary-events");

	static final Var const__12 = RT.var("pbx", "subscribe");

	static final Var const__13 = RT.var("pbx", "read-input");

	static final Var const__14 = RT.var("clojure.core", "pr-str");

	static final Keyword const__15 = RT.keyword(null, "ext");

	static final Keyword const__16 = RT.keyword(null, "queues");

	static final Var const__17 = RT.var("lamina.core.queue", "cancel-receive");

	/**
	 * Maps an extension key to its queue. Both the event callback and stream go through queueFor,
	 * so the key taken from an event's :ext must equal the one taken from the URL path for the two
	 * to share a queue.
	 */
	final Map<Object, Object> queues = new ConcurrentHashMap<>();

	/**
	 * Holds each extension's latest pending receive, so that a newer stream can cancel an older
	 * one.
	 */
	final Map<Object, Object> streams = new ConcurrentHashMap<>();

	public int getRequiredArity()
	{
		return 0;
	}

	Object queueFor(Object ext)
	{
		// computeIfAbsent makes concurrent first calls for the same extension share a single
		// queue.
		return queues.computeIfAbsent(ext, k -> ((IFn)const__0.getRawRoot()).invoke());
	}

	static Map<String, String> params(String query)
	{
		Map<String, String> params = new HashMap<>();
		if (query != null)
			for (String pair : query.split("&"))
			{
				// Splitting on the first = only keeps any later = in the value. For example, a=b&c
				// gives a=b plus c with an empty value, and an empty body gives one entry with an
				// empty key.
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return params;
	}

	static void send(HttpExchange exchange, int status, Object body) throws IOException
	{
		byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	void stream(HttpExchange exchange, Object ext) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
		// A length of 0 tells HttpServer that the body is chunked and open-ended, which the event
		// stream needs.
		exchange.sendResponseHeaders(200, 0);
		Object q = queueFor(ext);
		try (OutputStream out = exchange.getResponseBody())
		{
			while (true)
			{
				// The newest stream of an agent takes its events: one whose client has gone would
				// otherwise keep a receiver that takes the next event.
				Object rc = ((IFn)const__2.getRawRoot()).invoke(q);
				Object previous = streams.put(ext, rc);
				if (previous != null)
					((IFn)const__17.getRawRoot()).invoke(q, previous);
				// join blocks this request thread until an event arrives. If another stream has
				// cancelled this receive, join throws, the loop ends and the response closes. Each
				// event is written as one data line holding its pr-str form, followed by a blank
				// line, and flush sends it at once.
				out.write(("data: " + ((IFn)const__14.getRawRoot()).invoke(((CompletableFuture)rc).join()) + "\n\n").getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
		}
	}

	void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
		boolean post = exchange.getRequestMethod().equals("POST");
		if (post)
			params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		// For /agent/<ext> the extension is the rest of the path; otherwise it comes from the ext
		// parameter, which may be null.
		String ext = path.startsWith("/agent/") ? path.substring(7) : params.get("ext");
		// Credentials are checked on every POST and every agent-stream request; other GETs leave
		// agnt null.
		Object agnt = post || path.startsWith("/agent/") ? ((IFn)const__10.getRawRoot()).invoke(ext, params.get("password")) : null;
		if (path.equals("/"))
			send(exchange, 200, ((IFn)const__3.getRawRoot()).invoke(params.getOrDefault("type", "Home"), ((IFn)const__7.getRawRoot()).invoke(), ((IFn)const__8.getRawRoot()).invoke()));
		else if (path.equals("/wallboard"))
			send(exchange, 200, ((IFn)const__4.getRawRoot()).invoke(params.getOrDefault("type", "Wallboard"), ((IFn)const__8.getRawRoot()).invoke(), ((IFn)const__11.getRawRoot()).invoke()));
		else if (path.equals("/login") && post && agnt != null)
			send(exchange, 200, ((IFn)const__6.getRawRoot()).invoke(agnt, ext, params.get("password"), RT.get(agnt, const__16), "/agent/" + ext, exchange.getRequestHeaders().getFirst("Host")));
		else if (path.equals("/login"))
			send(exchange, 200, ((IFn)const__5.getRawRoot()).invoke(post ? "Wrong extension or password" : null, ((IFn)const__9.getRawRoot()).invoke()));
		else if (path.startsWith("/agent/") && agnt != null)
			stream(exchange, ext);
		else if (path.startsWith("/agent/"))
			send(exchange, 403, "Wrong password");
		else
			send(exchange, 404, "Not found");
	}

	protected Object doInvoke(Object args)
	{
		((IFn)const__12.getRawRoot()).invoke(new AFn()
		{
			public Object invoke(Object event)
			{
				// persist is true, so an event waits in its queue until a stream receives it; no
				// release fn is passed.
				return ((IFn)const__1.getRawRoot()).invoke(queueFor(RT.get(event, const__15)), event, true, null);
			}
		});
		((IFn)const__13.getRawRoot()).invoke();
		HttpServer server;
		try
		{
			// args is nil when no arguments are given, which selects port 8080; otherwise the
			// first argument must be a numeric string such as 9000.
			server = HttpServer.create(new InetSocketAddress(args == null ? 8080 : Integer.parseInt((String)RT.first(args))), 0);
		}
		catch (IOException e)
		{
			throw Util.sneakyThrow(e);
		}
		// A cached pool lets each open event stream hold its own thread without blocking other
		// requests.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::handle);
		server.start();
		System.out.println("Listening on port " + server.getAddress().getPort());
		return server;
	}
}
