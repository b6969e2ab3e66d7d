/*
 * Sorts ItemAnime newest first: swapping the arguments to compareValues puts a larger time
 * earlier, so times 5 and 9 order as 9, 5.
 */
package vn.talrolor.tcomics.activity

import java.util.Comparator
import vn.talrolor.tcomics.model.ItemAnime

class MainActivityNewestFirstComparator : Comparator<ItemAnime> {
    override fun compare(first: ItemAnime, second: ItemAnime): Int {
        return compareValues(second.time, first.time)
    }
}
