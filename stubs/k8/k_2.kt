// Stands in for outside code: the in-app billing library's product details.
package k8

/** Product details: [a] title, [b] description, [c] price, [e] currency. */
class k_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String, @JvmField val e: String)
