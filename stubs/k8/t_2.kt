// Stands in for outside code: the in-app billing library's purchase listener.
package k8

interface t_2 {
    /** The connector is ready. */
    fun c()

    /** A purchase was restored or reported. */
    fun l(purchase: l_2)

    /** A product was purchased. */
    fun m(purchase: l_2)

    /** Product details (prices) by sku. */
    fun p(productDetailsMap: Map<String, List<k_2>>)
}
