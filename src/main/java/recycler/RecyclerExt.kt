package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list its layout manager and adapter; nestedScroll false lets an outer scroll view
 * scroll it.
 */
fun RecyclerView.setup(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    nestedScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = nestedScroll
    // Returns the same view, so calls can chain on the set-up list.
    return this
}
