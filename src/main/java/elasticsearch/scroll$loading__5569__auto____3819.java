package elasticsearch;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The body of the elasticsearch.scroll ns form, run with the loader bound to this class's loader.
 */
public final class scroll$loading__5569__auto____3819 extends AFunction{
public static final Var refer = RT.var("clojure.core","refer");
public static final AFn clojureCoreName = Symbol.intern(null,"clojure.core");
public static final Var require = RT.var("clojure.core","require");
public static final AFn schemaName = Symbol.intern(null,"elasticsearch.schema");
public static final AFn jsonName = Symbol.intern(null,"clojure.data.json");

public Object invoke(){
// While this binding holds, require resolves elasticsearch.schema and clojure.data.json through
// this class's loader.
Var.pushThreadBindings(RT.mapUniqueKeys(new Object[]{Compiler.LOADER,getClass().getClassLoader()}));
try {
((IFn)refer.getRawRoot()).invoke(clojureCoreName);
// The fns of this namespace call elasticsearch.schema/validate and clojure.data.json.
return ((IFn)require.getRawRoot()).invoke(schemaName,jsonName);
} finally {
// Popped in finally, so a failed require does not leave the binding behind.
Var.popThreadBindings();
}
}
}
