/*
 * Stand-in for the app's servers, which cannot be had here: the SOAP services, the form-encoded
 * action URLs and the trade site's JSON pages. It is not part of the app; tests and the start
 * command run it in-process.
 *
 * It listens on the port that the JVM names as its HTTP(S) proxy (http.proxyPort), so every request
 * the app makes to its outside hosts lands here and nothing leaves the machine. CONNECT (https) is
 * answered with TLS, using the certificate that the build makes (system property standin.keystore).
 * Requests are routed by URL path and SOAP method name, never by host name. Replies are computed
 * from the seed data in stubs/server/seed and from what the app has sent before.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StandIn {
    /** A SOAP operation: the arguments arg0..argN in, the JSON text of the reply out. */
    public interface Soap {
        String answer(String[] args);
    }

    /** A page of the action URLs or the trade site: the query and form fields in, the reply out. */
    public interface Page {
        Reply answer(Map<String, String> fields);
    }

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(String text) {
            return new Reply(200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by an operation to answer with a SOAP fault. */
    public static final class Fault extends RuntimeException {
        public Fault(String message) {
            super(message);
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final File SEED = new File("stubs/server/seed");
    private static StandIn running;

    private final Map<String, Soap> soap = new HashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    /** The SOAP calls ("service/method") that came in plain http, not through TLS. */
    private final Set<String> plain = ConcurrentHashMap.newKeySet();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });
    private HttpServer server;
    private ServerSocket front;
    private SSLContext tls;

    private StandIn() {
        Common.register(this);
        ServiceInfo.register(this);
        Tracking.register(this);
        Shipping.register(this);
        Lsky.register(this);
        Requisition.register(this);
        Ywbl.register(this);
        Freight.register(this);
        Notices.register(this);
        Trade.register(this);
        Claims.register(this);
        Pickup.register(this);
        Start.register(this);
    }

    /** Starts the stand-in once per JVM on the proxy port that the JVM names; later calls return it. */
    public static synchronized StandIn ensureStarted() throws IOException {
        if (running == null) {
            StandIn s = new StandIn();
            s.start(Integer.parseInt(System.getProperty("http.proxyPort")));
            running = s;
        }
        return running;
    }

    /** Registers a SOAP operation of one service (the last segment of its URL path). */
    public void soap(String service, String method, Soap operation) {
        soap.put(service + "/" + method, operation);
    }

    /** Whether a call of this SOAP operation ever came in plain http, readable on the way. */
    public boolean cameInPlain(String service, String method) {
        return plain.contains(service + "/" + method);
    }

    /** Registers a page by the end of its URL path. */
    public void page(String pathEnd, Page page) {
        pages.put(pathEnd, page);
    }

    /** A seed file of stubs/server/seed, by name without ".json". */
    public static JsonObject seed(String name) {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(SEED, name + ".json")), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }

    /** Prints what the stand-in has to say on its console, such as an SMS code it "sends". */
    public static void say(String text) {
        System.out.println("[stand-in] " + text);
    }

    private void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(threads);
        server.start();
        String keystore = System.getProperty("standin.keystore");
        if (keystore != null) {
            try (InputStream in = new FileInputStream(keystore)) {
                char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, password);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, password);
                tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
            } catch (Exception e) {
                throw new IOException("stand-in keystore " + keystore, e);
            }
        }
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        threads.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    threads.execute(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        say("listening on 127.0.0.1:" + port);
    }

    /** The proxy side: plain requests go on to the HTTP server as they are; CONNECT gets TLS first. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            String first = line(in);
            if (first.startsWith("CONNECT ")) {
                while (!line(in).isEmpty()) {
                    // the proxy request's headers
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                if (tls == null) {
                    return;
                }
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(c, null, c.getPort(), false);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                in = ssl.getInputStream();
                out = ssl.getOutputStream();
            } else {
                inner.getOutputStream().write((first + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            InputStream fromClient = in;
            threads.execute(() -> pipe(fromClient, inner));
            InputStream fromServer = inner.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = fromServer.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the client or the server closed the connection
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = from.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String text = new String(body, StandardCharsets.UTF_8);
            Reply reply = text.contains("Envelope") ? soap(path, text, exchange.getRequestURI().isAbsolute()) : page(path, exchange.getRequestURI().getRawQuery(), text);
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** A plain proxied request names its whole URL; one through the TLS tunnel names only its path. */
    private Reply soap(String path, String envelope, boolean inPlain) {
        Element call;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element root = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            call = child(child(root, "Body"), null);
        } catch (Exception e) {
            return fault("unreadable request: " + e.getMessage());
        }
        String method = call.getLocalName();
        List<String> args = new ArrayList<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element arg = (Element) n;
                boolean isNull = "true".equals(arg.getAttributeNS("http://www.w3.org/1999/XMLSchema-instance", "null"))
                        || "true".equals(arg.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
                args.add(isNull ? null : arg.getTextContent());
            }
        }
        String service = path.substring(path.lastIndexOf('/') + 1);
        Soap operation = soap.get(service + "/" + method);
        say("SOAP " + service + "/" + method + args);
        if (inPlain) {
            plain.add(service + "/" + method);
        }
        if (operation == null) {
            return fault("no operation " + method + " on " + service);
        }
        try {
            String json = operation.answer(args.toArray(new String[0]));
            String ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
            return new Reply(200, "text/xml;charset=UTF-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<ns:" + method + "Response xmlns:ns=\"" + escape(ns) + "\"><return>" + escape(json) + "</return></ns:"
                    + method + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
        } catch (Fault f) {
            return fault(f.getMessage());
        }
    }

    private static Reply fault(String message) {
        return new Reply(500, "text/xml;charset=UTF-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:Server</faultcode><faultstring>" + escape(message) + "</faultstring>"
                + "</soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
    }

    private Reply page(String path, String query, String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields(query, fields);
        fields(form, fields);
        say("page " + path + " " + fields);
        for (Map.Entry<String, Page> e : pages.entrySet()) {
            if (path.endsWith(e.getKey())) {
                return e.getValue().answer(fields);
            }
        }
        return new Reply(404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static void fields(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no element " + localName + " in " + parent.getLocalName());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
