package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetAllAnimeLocalClosure2(private val tdsa: TaskDataSourceAbstract) : suspend (CoroutineScope) -> List<ItemAnime> {
    // all anime stored in the local data source
    override suspend fun invoke(scope: CoroutineScope): List<ItemAnime> {

        return tdsa.localTask.getAllAnimeLocal()
    }
}
