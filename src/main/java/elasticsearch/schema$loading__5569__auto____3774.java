package elasticsearch;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The body of the elasticsearch.schema ns form, run with the loader bound to this class's loader.
 */
public final class schema$loading__5569__auto____3774 extends AFunction{
public static final Var refer = RT.var("clojure.core","refer");
public static final AFn clojureCoreName = Symbol.intern(null,"clojure.core");
public static final Var require = RT.var("clojure.core","require");
public static final AFn schemaCoreName = Symbol.intern(null,"schema.core");

public Object invoke(){
// Binding Compiler.LOADER makes require find schema.core through this class's loader rather than
// the thread's context loader.
Var.pushThreadBindings(RT.mapUniqueKeys(new Object[]{Compiler.LOADER,getClass().getClassLoader()}));
try {
((IFn)refer.getRawRoot()).invoke(clojureCoreName);
// load() reads schema.core vars right after this returns.
return ((IFn)require.getRawRoot()).invoke(schemaCoreName);
} finally {
// Popped in finally, so a failing require does not leave the binding on this thread.
Var.popThreadBindings();
}
}
}
