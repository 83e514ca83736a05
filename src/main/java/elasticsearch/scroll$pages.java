package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LazySeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The body of scroll's lazy seq: the hits of a page, then those of the pages after it. Without a
 * page, it fetches the page after id with scroll*, so a page is fetched only when the seq reaches
 * it. The seq ends at the first page with no hits.
 */
public final class scroll$pages extends AFunction{
public static final Var scrollStar = RT.var("elasticsearch.scroll","scroll*");
public static final Var concat = RT.var("clojure.core","concat");
public static final Keyword hitsKey = RT.keyword(null,"hits");
public static final Keyword scrollIdKey = RT.keyword(null,"_scroll_id");
final Object conn;
final Object ttl;
final Object id;
final Object page;

public scroll$pages(Object conn, Object ttl, Object id, Object page){
this.conn = conn;
this.ttl = ttl;
this.id = id;
this.page = page;
}

public Object invoke(){
// Only the first page arrives ready from scroll; each later one is fetched here with the id taken
// from the page before.
Object p = page != null ? page : ((IFn)scrollStar.getRawRoot()).invoke(conn,id,ttl);
// seq turns an empty or missing hit list into null, which ends the seq.
Object hits = RT.seq(RT.get(RT.get(p,hitsKey),hitsKey));
if(hits == null) {
return null;
}
// LazySeq defers the next fetch until the seq is walked past these hits.
return ((IFn)concat.getRawRoot()).invoke(hits,new LazySeq(new scroll$pages(conn,ttl,RT.get(p,scrollIdKey),null)));
}
}
