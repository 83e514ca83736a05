package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * elasticsearch.scroll/scroll*: fetches the next page of the scroll id, keeping it alive for ttl.
 */
public final class scroll$scroll_STAR_ extends AFunction{
public static final Keyword scrollKey = RT.keyword(null,"scroll");
public static final Keyword scrollIdKey = RT.keyword(null,"scroll_id");
public static final IFn request = new scroll$request();

public Object invoke(Object conn, Object id, Object ttl){
// No query parameters: ttl and id travel in the JSON body, and each call renews the keep-alive for
// ttl.
return request.invoke(conn,"/_search/scroll",null,RT.mapUniqueKeys(new Object[]{scrollKey,ttl,scrollIdKey,id}));
}
}
