package vn.talrolor.tcomics.db

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskLocalDataSourceImlUpdateClosure2(
    private val itemsAnime: ItemAnime,
    private val iml: TaskLocalDataSourceIml
) : suspend (CoroutineScope) -> Unit {

    // Only items with a title are written back
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemsAnime.title.isNotEmpty()){
            iml.itemAnimeDao.update(itemsAnime)
        }
    }
}
