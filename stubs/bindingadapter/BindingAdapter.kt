// Stands in for outside code: a RecyclerView adapter builder library; each row is inflated as a
// view binding, bound to its item, and hands root clicks to a click function.
package bindingadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

class BindingAdapter<T, VB : ViewBinding>(
    private val inflate: Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>,
    private val bind: Function2<VB, T, *>,
    private val block: Function1<VB, *>,
    private val click: Function2<T, Int, *>
) : RecyclerView.Adapter<BindingAdapter.Holder>() {
    private var rows: List<T> = emptyList()

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Sets the rows. */
    fun submit(list: List<T>) {
        rows = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(inflate.invoke(LayoutInflater.from(parent.context), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding as VB
        val item = rows[position]
        bind.invoke(binding, item)
        block.invoke(binding)
        binding.root.setOnClickListener { click.invoke(item, position) }
    }

    class Builder<T> {
        /** Row inflater used instead of the one given to [rows] when set. */
        @JvmField
        var inflater: Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>? = null

        fun <VB : ViewBinding> rows(
            inflate: Function3<LayoutInflater, ViewGroup, Boolean, VB>,
            bind: Function2<VB, T, *>,
            block: Function1<VB, *>,
            click: Function2<T, Int, *>
        ): Step<T, VB> = Step(inflater ?: inflate, bind, block, click)
    }

    class Step<T, VB : ViewBinding>(
        private val inflate: Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>,
        private val bind: Function2<VB, T, *>,
        private val block: Function1<VB, *>,
        private val click: Function2<T, Int, *>
    ) {
        /** Builds the adapter. */
        fun build(): BindingAdapter<T, VB> = BindingAdapter(inflate, bind, block, click)
    }

    object Factory {
        fun <T : Any> of(kclass: KClass<T>): Builder<T> = Builder()
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory
    }
}
