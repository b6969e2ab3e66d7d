package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetAnimeClosure(private val taskDataSource: TaskDataSourceAbstract, private val href: String) : suspend (CoroutineScope) -> ItemAnime? {
    // one anime by href from the local data source
    override suspend fun invoke(scope: CoroutineScope): ItemAnime? {

        return taskDataSource.localTask.getAnime(href)
    }
}
