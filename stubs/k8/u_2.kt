// Stands in for outside code: the in-app billing library's subscription listener.
package k8

interface u_2 {
    /** A subscription was restored. */
    fun k(purchase: l_2)

    /** A subscription was purchased. */
    fun q(purchase: l_2)
}
