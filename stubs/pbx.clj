;; Stand-in for the PBX (an Asterisk-like exchange), a host that is not rebuilt here. It holds the
;; agents and queues of pbx.edn, computes the queues' summary events, and turns a line
;; "<ext> <status>" on standard input (*in*) into a status change and an event for the subscriber.
(ns pbx
  (:require [clojure.edn :as edn] [clojure.java.io :as io] [clojure.string :as str]))

(def state (atom (edn/read-string (slurp (io/resource "pbx.edn")))))

(def subscriber (atom nil))

(defn agents [] (:agents @state))

(defn queues [] (map :queue (:queues @state)))

(defn extensions [] (map :ext (agents)))

(defn login [ext password]
  (first (filter #(and (= ext (:ext %)) (= password (:password %))) (agents))))

(defn summary-events []
  (for [{q :queue :as summary} (:queues @state)
        :let [as (filter #(some #{q} (:queues %)) (agents))]]
    (assoc summary :loggedin (count as) :available (count (filter #(= "Idle" (:status %)) as)))))

(defn subscribe [f] (reset! subscriber f))

(defn set-status [ext status]
  (swap! state update :agents (partial mapv #(if (= ext (:ext %)) (assoc % :status status) %)))
  (when-let [f @subscriber] (f {:ext ext :status status})))

(defn read-input []
  (future
    (doseq [line (line-seq (io/reader *in*))
            :let [[ext status] (str/split (str/trim line) #"\s+" 2)]
            :when status]
      (set-status ext status))))
