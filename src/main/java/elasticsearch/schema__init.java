/*
 * Loads the elasticsearch.schema namespace when the class is initialised, defining
 * request-validation schemas as Clojure vars. __init0 first fills the static fields with looked-up
 * vars, interned symbols, keywords and metadata maps. The static block then pushes namespace and
 * class-loader bindings, runs load, and pops them again. load binds each var's metadata and root
 * value in a fixed order, because most schemas are built by merging a schema bound earlier. Every
 * schema is a map from keys (some wrapped with schema.core optional-key) to value schemas
 * (schema.core Str, Bool, or a predicate such as map?).
 */
package elasticsearch;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class schema__init{
public static Var inNs;
public static AFn nsName;
public static AFn clojureCoreName;
public static Var validationEnabledVar;
public static Keyword docKey;
public static AFn validationEnabledMeta;
public static Var validateVar;
public static AFn validateMeta;
public static Var defaultSchemaVar;
public static AFn defaultSchemaMeta;
public static Var optionalKey;
public static Keyword queryParamsKey;
public static Var pred;
public static Var isMap;
public static Keyword connParamsKey;
public static Var defaultDocSchemaVar;
public static AFn defaultDocSchemaMeta;
public static Var merge;
public static Keyword indexKey;
public static Var str;
public static Keyword typeKey;
public static Var indexSchemaVar;
public static AFn indexSchemaMeta;
public static Keyword idKey;
public static Keyword bodyKey;
public static Var createSchemaVar;
public static AFn createSchemaMeta;
public static Var getSchemaVar;
public static AFn getSchemaMeta;
public static Var deleteSchemaVar;
public static AFn deleteSchemaMeta;
public static Var updateSchemaVar;
public static AFn updateSchemaMeta;
public static Keyword idsKey;
public static Var isSequential;
public static Keyword scriptKey;
public static Keyword paramsKey;
public static Keyword upsertKey;
public static Keyword scriptedIdKey;
public static Keyword scriptedUpsertKey;
public static Var bool;
public static Var searchSchemaVar;
public static AFn searchSchemaMeta;
public static Var bulkSchemaVar;
public static AFn bulkSchemaMeta;
public static Var schemaEnum;
public static Keyword createKey;
public static Keyword updateKey;
public static Keyword deleteKey;

/**
 * Resolves every var, keyword and metadata map into a static field; load reads these fields, so
 * this must run first or they are still null.
 */
public static void __init0(){
inNs = RT.var("clojure.core","in-ns");
nsName = Symbol.intern(null,"elasticsearch.schema");
clojureCoreName = Symbol.intern(null,"clojure.core");
validationEnabledVar = RT.var("elasticsearch.schema","*validation-enabled*");
docKey = RT.keyword(null, "doc");
// Metadata for *validation-enabled*: marked dynamic, with its docstring and source position; load
// attaches it to the var with setMeta.
validationEnabledMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "dynamic"),Boolean.TRUE,RT.keyword(null, "line"),4,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj",RT.keyword(null, "doc"),"Set to `true' to validate requests, defaults to true."});
validateVar = RT.var("elasticsearch.schema","validate");
validateMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "schema"), Symbol.intern(null, "obj"))})),RT.keyword(null, "doc"),"If validation is enabled, validate the object, otherwise return it",RT.keyword(null, "line"),8,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj"});
defaultSchemaVar = RT.var("elasticsearch.schema","default-schema");
defaultSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),15,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj",RT.keyword(null, "doc"),"Base schema"});
// Holds schema.core's optional-key; load invokes it on a keyword so that key may be absent from a
// valid map, whereas a bare keyword marks a required key.
optionalKey = RT.var("schema.core","optional-key");
queryParamsKey = RT.keyword(null, "query-params");
// Holds schema.core's pred; load applies it to map? or sequential? so a value is checked by that
// predicate.
pred = RT.var("schema.core","pred");
isMap = RT.var("clojure.core","map?");
connParamsKey = RT.keyword(null, "conn-params");
defaultDocSchemaVar = RT.var("elasticsearch.schema","default-doc-schema");
defaultDocSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),26,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj",RT.keyword(null, "doc"),"Base schema for docs"});
merge = RT.var("clojure.core","merge");
indexKey = RT.keyword(null, "index");
str = RT.var("schema.core","Str");
typeKey = RT.keyword(null, "type");
indexSchemaVar = RT.var("elasticsearch.schema","index-schema");
indexSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),33,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj",RT.keyword(null, "doc"),"Schema for a document being indexed"});
idKey = RT.keyword(null, "id");
bodyKey = RT.keyword(null, "body");
createSchemaVar = RT.var("elasticsearch.schema","create-schema");
createSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),43,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj",RT.keyword(null, "doc"),"Schema for a document being created (requires ID)"});
getSchemaVar = RT.var("elasticsearch.schema","get-schema");
getSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),50,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj",RT.keyword(null, "doc"),"Schema for the get-by-id API"});
deleteSchemaVar = RT.var("elasticsearch.schema","delete-schema");
deleteSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),56,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj"});
updateSchemaVar = RT.var("elasticsearch.schema","update-schema");
updateSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),58,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj",RT.keyword(null, "doc"),"Schema for the update API"});
idsKey = RT.keyword(null, "ids");
isSequential = RT.var("clojure.core","sequential?");
scriptKey = RT.keyword(null, "script");
paramsKey = RT.keyword(null, "params");
upsertKey = RT.keyword(null, "upsert");
scriptedIdKey = RT.keyword(null, "scripted_id");
scriptedUpsertKey = RT.keyword(null, "scripted_upsert");
bool = RT.var("schema.core","Bool");
searchSchemaVar = RT.var("elasticsearch.schema","search-schema");
searchSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),71,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj"});
bulkSchemaVar = RT.var("elasticsearch.schema","bulk-schema");
bulkSchemaMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"),78,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"elasticsearch/schema.clj"});
schemaEnum = RT.var("schema.core","enum");
createKey = RT.keyword(null, "create");
updateKey = RT.keyword(null, "update");
deleteKey = RT.keyword(null, "delete");
}
static{
__init0();
// The bindings pushed here are popped in the finally block, so they are balanced even if load
// throws.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("elasticsearch.schema__init").getClassLoader());
try {
load();
} finally {
Var.popThreadBindings();
}
}
public schema__init(){}
// Switches to the elasticsearch.schema namespace and defines its schema vars.
public static void load(){
((IFn)inNs.getRawRoot()).invoke(nsName);
new schema$loading__5569__auto____3774().invoke();
// nsName is elasticsearch.schema, never clojure.core, so the transaction always runs here.
if(!nsName.equals(clojureCoreName)) {
try { // runInTransaction declares Exception; rethrow it unchanged
LockingTransaction.runInTransaction(new schema$fn__3776());
} catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
}
{
// The var is made dynamic before its root is bound, so callers can rebind it per thread; unless
// rebound it reads as true.
validationEnabledVar.setDynamic(true);
validationEnabledVar.setMeta((IPersistentMap)validationEnabledMeta);
validationEnabledVar.bindRoot(Boolean.TRUE);
}
{
validateVar.setMeta((IPersistentMap)validateMeta);
validateVar.bindRoot(new schema$validate());
}
{
defaultSchemaVar.setMeta((IPersistentMap)defaultSchemaMeta);
// Base map: :query-params and :conn-params may be absent, but when present each must pass map?.
// RT.map is used because its keys are computed by optional-key calls, and it checks them for
// duplicates.
defaultSchemaVar.bindRoot(RT.map(new Object[]{((IFn)optionalKey.getRawRoot()).invoke(queryParamsKey),((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot()),((IFn)optionalKey.getRawRoot()).invoke(connParamsKey),((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot())}));
}
{
defaultDocSchemaVar.setMeta((IPersistentMap)defaultDocSchemaMeta);
// Adds required :index and :type strings to default-schema. mapUniqueKeys skips the duplicate
// check, which suits literal distinct keywords; for example {:index "i" :type "t"} passes, and so
// does a map that also has :query-params {}.
defaultDocSchemaVar.bindRoot(((IFn)merge.getRawRoot()).invoke(defaultSchemaVar.getRawRoot(),RT.mapUniqueKeys(new Object[]{indexKey,str.getRawRoot(),typeKey,str.getRawRoot()})));
}
{
indexSchemaVar.setMeta((IPersistentMap)indexSchemaMeta);
// Index requests: :id is optional here but :body is required and must be a map. merge lets the
// right-hand map win on equal keys.
indexSchemaVar.bindRoot(((IFn)merge.getRawRoot()).invoke(defaultDocSchemaVar.getRawRoot(),RT.map(new Object[]{((IFn)optionalKey.getRawRoot()).invoke(idKey),str.getRawRoot(),bodyKey,((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot())})));
}
{
createSchemaVar.setMeta((IPersistentMap)createSchemaMeta);
// Same shape as index-schema, except the plain :id key makes the id required.
createSchemaVar.bindRoot(((IFn)merge.getRawRoot()).invoke(defaultDocSchemaVar.getRawRoot(),RT.mapUniqueKeys(new Object[]{idKey,str.getRawRoot(),bodyKey,((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot())})));
}
{
getSchemaVar.setMeta((IPersistentMap)getSchemaMeta);
// Requires :index, :type and :id, and has no :body entry.
getSchemaVar.bindRoot(((IFn)merge.getRawRoot()).invoke(defaultDocSchemaVar.getRawRoot(),RT.mapUniqueKeys(new Object[]{idKey,str.getRawRoot()})));
}
{
deleteSchemaVar.setMeta((IPersistentMap)deleteSchemaMeta);
// Binds the value get-schema held at this moment, so rebinding get-schema's root later leaves
// delete-schema unchanged.
deleteSchemaVar.bindRoot(getSchemaVar.getRawRoot());
}
{
updateSchemaVar.setMeta((IPersistentMap)updateSchemaMeta);
// Requires :id and a :body map whose keys are all optional: :doc, :params and :upsert must be
// maps, :ids must be sequential, :script and :scripted_id strings, and :scripted_upsert a boolean.
updateSchemaVar.bindRoot(((IFn)merge.getRawRoot()).invoke(defaultDocSchemaVar.getRawRoot(),RT.mapUniqueKeys(new Object[]{idKey,str.getRawRoot(),bodyKey,RT.map(new Object[]{((IFn)optionalKey.getRawRoot()).invoke(docKey),((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot()),((IFn)optionalKey.getRawRoot()).invoke(idsKey),((IFn)pred.getRawRoot()).invoke(isSequential.getRawRoot()),((IFn)optionalKey.getRawRoot()).invoke(scriptKey),str.getRawRoot(),((IFn)optionalKey.getRawRoot()).invoke(paramsKey),((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot()),((IFn)optionalKey.getRawRoot()).invoke(upsertKey),((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot()),((IFn)optionalKey.getRawRoot()).invoke(scriptedIdKey),str.getRawRoot(),((IFn)optionalKey.getRawRoot()).invoke(scriptedUpsertKey),bool.getRawRoot()})})));
}
{
searchSchemaVar.setMeta((IPersistentMap)searchSchemaMeta);
// Built on default-schema rather than default-doc-schema, so :index and :type are optional here
// and not required; :body, if given, must be a map.
searchSchemaVar.bindRoot(((IFn)merge.getRawRoot()).invoke(defaultSchemaVar.getRawRoot(),RT.map(new Object[]{((IFn)optionalKey.getRawRoot()).invoke(indexKey),str.getRawRoot(),((IFn)optionalKey.getRawRoot()).invoke(typeKey),str.getRawRoot(),((IFn)optionalKey.getRawRoot()).invoke(bodyKey),((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot())})));
}
{
bulkSchemaVar.setMeta((IPersistentMap)bulkSchemaMeta);
// :body is required and is a one-element vector, which schema.core reads as a sequence whose items
// all match that element. Each item is a map whose keys must be one of :index, :create, :update or
// :delete, each mapped to a map; for example [{:index {}} {:delete {}}] passes.
bulkSchemaVar.bindRoot(((IFn)merge.getRawRoot()).invoke(defaultSchemaVar.getRawRoot(),RT.map(new Object[]{((IFn)optionalKey.getRawRoot()).invoke(indexKey),str.getRawRoot(),((IFn)optionalKey.getRawRoot()).invoke(typeKey),str.getRawRoot(),bodyKey,Tuple.create(RT.mapUniqueKeys(new Object[]{((IFn)schemaEnum.getRawRoot()).invoke(indexKey,createKey,updateKey,deleteKey),((IFn)pred.getRawRoot()).invoke(isMap.getRawRoot())}))})));
}
}
}
