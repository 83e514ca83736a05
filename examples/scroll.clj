;; Scrolls through documents served by the stand-in in stubs/, two hits a page.
(import 'ElasticsearchStandIn)
(require '[elasticsearch.schema] '[elasticsearch.scroll :refer [scroll]])

(def server (ElasticsearchStandIn. {"books" (vec (for [n (range 5)] {"title" (str "Book " n)}))} 0))
(def conn {:url (.url server)})

(try
  (doseq [hit (scroll conn "books" {:body {:size 2} :query-params {:scroll "1m"}})]
    (println (:_source hit)))
  (try
    (scroll conn {:index 42})
    (catch clojure.lang.ExceptionInfo e
      (println "refused:" (.getMessage e))))
  (finally
    (.stop server)
    (shutdown-agents)))
