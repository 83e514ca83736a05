package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * elasticsearch.schema/validate: if validation is enabled, validate the object, otherwise return it.
 */
public final class schema$validate extends AFunction{
public static final Var validationEnabled = RT.var("elasticsearch.schema","*validation-enabled*");
public static final Var schemaValidate = RT.var("schema.core","validate");

public Object invoke(Object schema, Object obj){
// Read in the calling thread, so a binding of *validation-enabled* applies.
Object enabled = validationEnabled.get();
// Clojure truthiness: only nil and false turn validation off; any other value, even 0, turns it
// on.
if(enabled != null && enabled != Boolean.FALSE) {
// schema.core/validate returns obj when it fits and throws otherwise.
return ((IFn)schemaValidate.getRawRoot()).invoke(schema,obj);
}
return obj;
}
}
