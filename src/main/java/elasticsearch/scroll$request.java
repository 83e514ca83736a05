/*
 * Sends one JSON POST to the server named by the conn map and decodes the answer; scroll uses it
 * to open a scroll and scroll* uses it for each later page. The URL is the conn's :url, then path,
 * then the query parameters. The answer comes back with keyword keys, and an error status becomes
 * an ex-info.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POSTs body as JSON to path under the conn's :url, with query as URL query parameters, and returns
 * the JSON answer as a map with keyword keys. Shared by scroll and scroll*.
 */
public final class scroll$request extends AFunction{
public static final Keyword urlKey = RT.keyword(null,"url");
public static final Keyword statusKey = RT.keyword(null,"status");
public static final Keyword bodyKey = RT.keyword(null,"body");
public static final Keyword keyFnKey = RT.keyword(null,"key-fn");
public static final Var name = RT.var("clojure.core","name");
public static final Var keyword = RT.var("clojure.core","keyword");
public static final Var exInfo = RT.var("clojure.core","ex-info");
public static final Var writeStr = RT.var("clojure.data.json","write-str");
public static final Var readStr = RT.var("clojure.data.json","read-str");
/**
 * One static client is shared by every instance and call; HttpClient may be used from many
 * threads.
 */
public static final HttpClient client = HttpClient.newHttpClient();

public Object invoke(Object conn, Object path, Object query, Object body){
StringBuilder url = new StringBuilder(RT.get(conn,urlKey) + (String)path);
for(ISeq s = RT.seq(query); s != null; s = s.next()) {
Map.Entry e = (Map.Entry)s.first();
// The first parameter gets '?' and each later one '&'. For example, {:scroll "1m"} on /_search
// gives /_search?scroll=1m. Keys pass through name, so :scroll becomes scroll, and only the values
// are URL-encoded.
url.append(url.indexOf("?") < 0 ? '?' : '&').append(((IFn)name.getRawRoot()).invoke(e.getKey()))
 .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()),StandardCharsets.UTF_8));
}
// A nil body sends an empty POST; scroll passes the req's :body, which may be nil.
HttpRequest.BodyPublisher json = body == null ? HttpRequest.BodyPublishers.noBody()
 : HttpRequest.BodyPublishers.ofString((String)((IFn)writeStr.getRawRoot()).invoke(body));
HttpResponse<String> response;
try {
response = client.send(HttpRequest.newBuilder(URI.create(url.toString()))
 .header("Content-Type","application/json").POST(json).build(),HttpResponse.BodyHandlers.ofString());
} catch (IOException | InterruptedException e) {
// Rethrown as is, without wrapping, even though IOException is checked.
throw Util.sneakyThrow(e);
}
// The body is decoded before the status check, so the ex-data below can carry the parsed error
// body.
Object answer = ((IFn)readStr.getRawRoot()).invoke(response.body(),keyFnKey,keyword.getRawRoot());
// An error answer throws, with its status and decoded body in the ex-data.
if(response.statusCode() >= 400) {
throw (ExceptionInfo)((IFn)exInfo.getRawRoot()).invoke("HTTP status " + response.statusCode(),
 RT.mapUniqueKeys(new Object[]{statusKey,response.statusCode(),bodyKey,answer}));
}
return answer;
}
}
