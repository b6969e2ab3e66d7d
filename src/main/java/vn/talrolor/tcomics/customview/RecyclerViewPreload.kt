package vn.talrolor.tcomics.customview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestManager

/**
 * Preloads the images of the next items while the list scrolls (Glide's [ListPreloader] driven
 * by the scroll of a [RecyclerView]).
 */
class RecyclerViewPreload<T : Any>(
    requestManager: RequestManager,
    preloadModelProvider: ListPreloader.PreloadModelProvider<T>,
    preloadDimensionProvider: ListPreloader.PreloadSizeProvider<in T>,
    maxPreload: Int,
) : RecyclerView.OnScrollListener() {

    private val listPreloader = ListPreloader(
        requestManager,
        preloadModelProvider,
        { item: T, adapterPosition: Int, perItemPosition: Int ->
            preloadDimensionProvider.getPreloadSize(item, adapterPosition, perItemPosition)
        },
        maxPreload,
    )

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) return
        val visibleCount =
            Math.abs(firstVisible - layoutManager.findLastVisibleItemPosition()) + 1
        val totalCount = recyclerView.adapter?.itemCount ?: return
        listPreloader.onScroll(null, firstVisible, visibleCount, totalCount)
    }
}
