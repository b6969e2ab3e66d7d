package vn.talrolor.tcomics.fragment

import androidx.recyclerview.widget.GridLayoutManager
import vn.talrolor.tcomics.adapter.SubNewChapter

class MainFragmentSpanSizeLookup internal constructor(
    private val subNewChapterAdapter: SubNewChapter
) : GridLayoutManager.SpanSizeLookup() {

    // Header and load-more rows take the full row; other items take one cell.
    override fun getSpanSize(position: Int): Int {
        return if (subNewChapterAdapter.isHeader(position) || subNewChapterAdapter.isLoadMore(position)) 3 else 1
    }
}
