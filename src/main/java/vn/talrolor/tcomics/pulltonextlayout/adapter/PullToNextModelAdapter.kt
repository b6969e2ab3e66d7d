/*
 * Wraps the page models of a pull-to-next layout: it calls onCreate on each model once, at
 * construction, and then serves the count and lookups by position.
 */
package vn.talrolor.tcomics.pulltonextlayout.adapter

import android.content.Context
import vn.talrolor.tcomics.pulltonextlayout.model.PullToNextModel

/**
 * The pages of a [vn.talrolor.tcomics.pulltonextlayout.PullToNextLayout], one [PullToNextModel] each.
 */
class PullToNextModelAdapter(
    context: Context,
    private val list: ArrayList<PullToNextModel>,
) {

    init {
        for (model in list) {
            model.onCreate(context)
        }
    }

    val count: Int
        get() = list.size

    fun getModel(position: Int): PullToNextModel? = list.getOrNull(position)

    fun notifyItemChange(position: Int) {
        // An out-of-range position yields null, so nothing is reloaded.
        getModel(position)?.reloadDatAt()
    }
}
