package elasticsearch;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Run by load in a transaction: marks elasticsearch.schema as loaded, so require does not load it
 * again.
 */
public final class schema$fn__3776 extends AFunction{
/**
 * commute throws outside a transaction. *loaded-libs* holds a set, so conj of a name already in it
 * changes nothing.
 */
public static final Var commute = RT.var("clojure.core","commute");
public static final Var loadedLibs = RT.var("clojure.core","*loaded-libs*");
public static final Var conj = RT.var("clojure.core","conj");
public static final AFn nsName = Symbol.intern(null,"elasticsearch.schema");

public Object invoke(){
return ((IFn)commute.getRawRoot()).invoke(loadedLibs.deref(),conj.getRawRoot(),nsName);
}
}
