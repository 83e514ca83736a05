/*
 * Integration tests of elasticsearch.scroll against an in-memory HTTP server on a free local port.
 * The server is started once with an index books holding five documents and an index films holding
 * one. Tests compare the _source of each hit with those documents in order, and check two error
 * paths: a request the schema refuses and a scroll id the server does not know.
 */
import static org.junit.Assert.*;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.RT;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScrollTest {
    static ElasticsearchStandIn server;
    static Object conn;
    static IFn scroll;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the OS pick a free port, and url() reports the port it chose.
        server = new ElasticsearchStandIn((Map) Clojure.read("{\"books\" [{:n 0} {:n 1} {:n 2} {:n 3} {:n 4}] \"films\" [{:n 9}]}"), 0);
        conn = RT.map(RT.keyword(null, "url"), server.url());
        Clojure.var("clojure.core", "require").invoke(Clojure.read("elasticsearch.scroll"));
        scroll = Clojure.var("elasticsearch.scroll", "scroll");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static Object sources(Object hits) {
        return Clojure.var("clojure.core", "mapv").invoke(RT.keyword(null, "_source"), hits);
    }

    @Test
    public void scrollReturnsEveryPageInOrder() {
        assertTrue(((IPersistentSet) Clojure.var("clojure.core", "loaded-libs").invoke())
            .contains(Clojure.read("elasticsearch.scroll")));
        // With :size 2 the five books arrive as pages of 2, 2 and 1, and an empty page then ends
        // the seq, so this test checks how the pages chain.
        Object hits = scroll.invoke(conn, Clojure.read("{:index \"books\" :type \"doc\" :body {:size 2}}"));
        assertEquals(Clojure.read("[{:n 0} {:n 1} {:n 2} {:n 3} {:n 4}]"), sources(hits));
    }

    @Test
    public void indexArityReadsOnlyThatIndex() {
        assertEquals(Clojure.read("[{:n 9}]"), sources(scroll.invoke(conn, "films", Clojure.read("{}"))));
        // Without :index the path is /_search, which covers both indices: 5 books plus 1 film give
        // 6.
        assertEquals(6, RT.count(scroll.invoke(conn, Clojure.read("{:query-params {:scroll \"2m\"}}"))));
    }

    @Test
    public void unfittingRequestThrows() {
        assertThrows(ExceptionInfo.class, () -> scroll.invoke(conn, Clojure.read("{:index 1}")));
    }

    @Test
    public void unknownScrollIdThrows404() {
        IFn scrollStar = Clojure.var("elasticsearch.scroll", "scroll*");
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> scrollStar.invoke(conn, "nope", "1m"));
        assertEquals(404, RT.get(e.getData(), RT.keyword(null, "status")));
    }
}
