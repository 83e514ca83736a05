/*
 * Defines elasticsearch.scroll/scroll* when the namespace loads: it sets the var's metadata, binds
 * the var's root to a new scroll$scroll_STAR_ instance and returns the var.
 */
package elasticsearch;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * A top-level form of elasticsearch.scroll: defines scroll*.
 */
public final class scroll$fn__3830 extends AFunction{
public static final Var scrollStarVar = RT.var("elasticsearch.scroll","scroll*");
/**
 * The :arglists metadata, ([conn id ttl]), which clojure.repl/doc shows for scroll*.
 */
public static final AFn scrollStarMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "conn"), Symbol.intern(null, "id"), Symbol.intern(null, "ttl"))}))});

public Object invoke(){
scrollStarVar.setMeta((IPersistentMap)scrollStarMeta);
scrollStarVar.bindRoot(new scroll$scroll_STAR_());
return scrollStarVar;
}
}
