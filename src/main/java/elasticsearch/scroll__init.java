/*
 * Loads the elasticsearch.scroll namespace when the class is initialised. __init0 stores the in-ns
 * var and the namespace symbols. The static block pushes namespace and class-loader bindings
 * around load and always pops them. load switches the current namespace, runs its setup steps in
 * order, then invokes scroll$fn__3830 and scroll$fn__3857.
 */
package elasticsearch;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class scroll__init{
public static Var inNs;
public static AFn nsName;
public static AFn clojureCoreName;

public static void __init0(){
inNs = RT.var("clojure.core","in-ns");
nsName = Symbol.intern(null,"elasticsearch.scroll");
clojureCoreName = Symbol.intern(null,"clojure.core");
}
static{
__init0();
clojure.lang.Compiler.pushNSandLoader(RT.classForName("elasticsearch.scroll__init").getClassLoader());
try {
load();
} finally {
Var.popThreadBindings();
}
}
public scroll__init(){}
// Switches to the elasticsearch.scroll namespace and runs its top-level forms.
public static void load(){
((IFn)inNs.getRawRoot()).invoke(nsName);
new scroll$loading__5569__auto____3819().invoke();
// nsName is elasticsearch.scroll, never clojure.core, so this transaction always runs.
if(!nsName.equals(clojureCoreName)) {
try { // runInTransaction declares Exception; rethrow it unchanged
LockingTransaction.runInTransaction(new scroll$fn__3821());
} catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
}
new scroll$fn__3830().invoke();
new scroll$fn__3857().invoke();
}
}
