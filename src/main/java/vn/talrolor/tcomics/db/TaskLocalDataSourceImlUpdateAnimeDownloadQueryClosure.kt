/*
 * Saves one ItemAnime's download state as a suspendable action that takes a coroutine scope. Items
 * with an empty title are skipped. Otherwise the data source looks the item up by href: a missing
 * item is inserted whole, and a stored one gets only isDownload, time and statusDownload.
 */
package vn.talrolor.tcomics.db

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskLocalDataSourceImlUpdateAnimeDownloadQueryClosure(
    private val itemsAnime: ItemAnime,
    private val dataSource: TaskLocalDataSourceIml
) : suspend (CoroutineScope) -> Unit {

    // Inserts the anime if it is not stored yet, otherwise updates its download state
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemsAnime.title.isNotEmpty()) {
            val anime = dataSource.getAnime(itemsAnime.href)
            if (anime == null) {
                dataSource.itemAnimeDao.insertIteams(itemsAnime)
            } else {
                dataSource.itemAnimeDao.updateAnimeDownloadQuery(
                    itemsAnime.isDownload,
                    itemsAnime.href,
                    itemsAnime.time,
                    itemsAnime.statusDownload
                )
            }
        }
    }
}
