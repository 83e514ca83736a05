/*
 * JUnit tests of elasticsearch.schema through the Clojure Java API. The namespace is required
 * once, and each test looks up a schema var by name and passes it to validate with a request read
 * from EDN text. Fitting requests must come back equal to what was read, and unfitting ones must
 * throw ExceptionInfo whose message names the offending key. Binding *validation-enabled* to false
 * must skip the check.
 */
import static org.junit.Assert.*;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentSet;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.BeforeClass;
import org.junit.Test;

public class SchemaTest {
    @BeforeClass
    public static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("elasticsearch.schema"));
    }

    static Object validate(String schema, String req) {
        // deref yields the schema value held by the var, which is what validate takes, rather than
        // the var itself.
        Object value = ((Var) Clojure.var("elasticsearch.schema", schema)).deref();
        return Clojure.var("elasticsearch.schema", "validate").invoke(value, Clojure.read(req));
    }

    static void assertRefused(String schema, String req, String naming) {
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> validate(schema, req));
        // The message doubles as the assertion text, so a failure shows what schema.core reported.
        assertTrue(e.getMessage(), e.getMessage().contains(naming));
    }

    @Test
    public void fittingRequestsComeBackUnchanged() {
        // require must also have added the namespace to loaded-libs, the set require checks before
        // loading again.
        assertTrue(((IPersistentSet) Clojure.var("clojure.core", "loaded-libs").invoke())
            .contains(Clojure.read("elasticsearch.schema")));
        String doc = "{:index \"i\" :type \"t\" :id \"1\" :body ";
        String[][] fits = {{"index-schema", doc + "{:a 1}}"}, {"get-schema", "{:index \"i\" :type \"t\" :id \"1\"}"},
            {"update-schema", doc + "{:doc {} :scripted_upsert true} :query-params {}}"},
            {"search-schema", "{:index \"i\" :body {:query {}}}"}, {"bulk-schema", "{:body [{:index {}} {:delete {}}]}"}};
        for (String[] fit : fits) {
            assertEquals(fit[0], Clojure.read(fit[1]), validate(fit[0], fit[1]));
        }
    }

    @Test
    public void schemaRulesRefuseUnfittingRequests() {
        assertRefused("index-schema", "{:index \"i\" :type \"t\"}", ":body");
        assertRefused("create-schema", "{:index \"i\" :type \"t\" :body {}}", ":id");
        assertRefused("update-schema", "{:index \"i\" :type \"t\" :id \"1\" :body {:scripted_upsert 1}}", ":scripted_upsert");
        assertRefused("bulk-schema", "{:body [{:upsert {}}]}", ":upsert");
    }

    @Test
    public void disabledValidationReturnsRequestUnchecked() {
        // This is a thread binding rather than a root change, so only this thread skips validation
        // and popThreadBindings restores it; validate reads the var on each call.
        Var.pushThreadBindings(RT.map(Clojure.var("elasticsearch.schema", "*validation-enabled*"), false));
        try {
            assertEquals(Clojure.read("{}"), validate("index-schema", "{}"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
