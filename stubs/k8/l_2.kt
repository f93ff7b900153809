// Stands in for outside code: the in-app billing library's purchase record.
package k8

/** A purchase: [k] sku, [a] state (1 = purchased), [e] order id, [h] purchase time in ms. */
class l_2(@JvmField val k: String, @JvmField val a: Int, @JvmField val e: String, @JvmField val h: Long)
