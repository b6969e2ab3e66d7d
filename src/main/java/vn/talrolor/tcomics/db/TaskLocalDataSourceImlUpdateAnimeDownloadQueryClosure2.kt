package vn.talrolor.tcomics.db

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskLocalDataSourceImlUpdateAnimeDownloadQueryClosure2(
    private val itemsAnime: ItemAnime,
    private val iml: TaskLocalDataSourceIml
) : suspend (CoroutineScope) -> Unit {

    // Inserts the anime if it is not stored yet, otherwise updates its download state
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemsAnime.title.isNotEmpty()) {
            val anime = iml.getAnime(itemsAnime.href)
            if (anime == null) {
                iml.itemAnimeDao.insertIteams(itemsAnime)
            } else {
                iml.itemAnimeDao.updateAnimeDownloadQuery(
                    itemsAnime.isDownload,
                    itemsAnime.href,
                    itemsAnime.time,
                    itemsAnime.statusDownload
                )
            }
        }
    }
}
