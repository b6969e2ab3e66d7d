package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetAnimeClosure2(private val tdsa: TaskDataSourceAbstract, private val href: String) : suspend (CoroutineScope) -> ItemAnime? {
    // one anime by href from the local data source
    override suspend fun invoke(scope: CoroutineScope): ItemAnime? {

        return tdsa.localTask.getAnime(href)
    }
}
