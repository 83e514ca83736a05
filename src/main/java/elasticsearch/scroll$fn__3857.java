/*
 * Defines elasticsearch.scroll/scroll when the namespace loads. The var gets metadata listing both
 * arities, and its root is bound to a fresh scroll$scroll, which any later lookup of the var then
 * reaches.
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
 * A top-level form of elasticsearch.scroll: defines scroll.
 */
public final class scroll$fn__3857 extends AFunction{
public static final Var scrollVar = RT.var("elasticsearch.scroll","scroll");
/**
 * The arglists are ([conn req] [conn index req]), one for each invoke overload of scroll$scroll.
 */
public static final AFn scrollMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "conn"), Symbol.intern(null, "req")),Tuple.create(Symbol.intern(null, "conn"), Symbol.intern(null, "index"), Symbol.intern(null, "req"))}))});

public Object invoke(){
scrollVar.setMeta((IPersistentMap)scrollMeta);
scrollVar.bindRoot(new scroll$scroll());
return scrollVar;
}
}
