// A stand-in for the Elasticsearch server, for the tests and the example; it is not Elasticsearch.
// It holds documents in memory and serves only what elasticsearch.scroll calls: a search with
// ?scroll= on /_search, /<index>/_search and /<index>/<type>/_search, and POST /_search/scroll.

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ElasticsearchStandIn {
    static {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("clojure.data.json"));
    }
    static final IFn readStr = Clojure.var("clojure.data.json", "read-str");
    static final IFn writeStr = Clojure.var("clojure.data.json", "write-str");

    record Scroll(Iterator<Object> rest, int size, int total) {
    }

    final Map<String, ? extends List<?>> indices;
    final Map<String, Scroll> scrolls = new ConcurrentHashMap<>();
    final HttpServer server;

    /** Serves indices, a map of index name to documents, on 127.0.0.1:port (0 for a free port). */
    public ElasticsearchStandIn(Map<String, ? extends List<?>> indices, int port) throws IOException {
        this.indices = indices;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        Map<?, ?> body = text.isBlank() ? Map.of() : (Map<?, ?>) readStr.invoke(text);
        String[] parts = path.split("/");
        String id = path.equals("/_search/scroll") ? String.valueOf(body.get("scroll_id")) : null;
        int status = 200;
        if (id == null && path.endsWith("/_search") && parts.length <= 4 && query.matches("(.*&)?scroll=.+")) {
            List<Object> hits = new ArrayList<>();
            // Every document of the matched indices becomes a hit, whatever query the body holds,
            // whereas Elasticsearch returns only the documents that match the query.
            indices.forEach((index, docs) -> {
                if (parts.length == 2 || parts[1].equals(index)) {
                    docs.forEach(doc -> hits.add(Map.of("_index", index, "_source", doc)));
                }
            });
            id = "scroll-" + scrolls.size();
            int size = body.containsKey("size") ? ((Number) body.get("size")).intValue() : 10;
            // The scroll ttl is never read, so a scroll lasts until the server stops, whereas
            // Elasticsearch drops a scroll context once its keep-alive runs out.
            scrolls.put(id, new Scroll(hits.iterator(), size, hits.size()));
        } else if (id == null || !scrolls.containsKey(id)) {
            status = 404;
        }
        Object answer = status == 404 ? Map.of("error", "not served: " + path + " " + id) : page(id);
        byte[] json = ((String) writeStr.invoke(answer)).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }

    /** The next hits of the scroll id; none once it is used up. */
    Map<String, Object> page(String id) {
        Scroll scroll = scrolls.get(id);
        List<Object> hits = new ArrayList<>();
        while (scroll.rest.hasNext() && hits.size() < scroll.size) {
            hits.add(scroll.rest.next());
        }
        return Map.of("_scroll_id", id, "hits", Map.of("total", scroll.total, "hits", hits));
    }
}
