/*
 * Opens a scroll. It validates req, builds the search path and POSTs the first search with the
 * scroll ttl. It then wraps that first page in a lazy seq; scroll$pages fetches each later page
 * with scroll* as the seq is walked. The three-argument form puts index into req and delegates.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LazySeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * elasticsearch.scroll/scroll: validates req against search-schema, opens a scroll with a search
 * and returns a lazy seq of the hits of every page.
 */
public final class scroll$scroll extends AFunction{
public static final Var validate = RT.var("elasticsearch.schema","validate");
public static final Var searchSchema = RT.var("elasticsearch.schema","search-schema");
public static final Keyword indexKey = RT.keyword(null,"index");
public static final Keyword typeKey = RT.keyword(null,"type");
public static final Keyword bodyKey = RT.keyword(null,"body");
public static final Keyword queryParamsKey = RT.keyword(null,"query-params");
public static final Keyword scrollKey = RT.keyword(null,"scroll");
public static final IFn request = new scroll$request();

public Object invoke(Object conn, Object req){
req = ((IFn)validate.getRawRoot()).invoke(searchSchema.getRawRoot(),req);
Object query = RT.get(req,queryParamsKey);
// The ttl defaults to "1m" and is sent with the search and again on every scroll* call, which
// keeps the scroll alive between pages.
Object ttl = RT.get(query,scrollKey,"1m");
// <url>/<index>/<type>/_search, each part only when req has it.
String path = "/_search";
if(RT.get(req,typeKey) != null) {
path = "/" + RT.get(req,typeKey) + path;
}
// The index is prefixed after the type, so {:index "books" :type "doc"} yields /books/doc/_search.
if(RT.get(req,indexKey) != null) {
path = "/" + RT.get(req,indexKey) + path;
}
Object page = request.invoke(conn,path,RT.assoc(query,scrollKey,ttl),RT.get(req,bodyKey));
return new LazySeq(new scroll$pages(conn,ttl,null,page));
}

public Object invoke(Object conn, Object index, Object req){
return invoke(conn,RT.assoc(req,indexKey,index));
}
}
