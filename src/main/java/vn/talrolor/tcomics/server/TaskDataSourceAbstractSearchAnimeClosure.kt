/*
 * Runs the local task's searchAnime with a title string and returns the list it gives; the
 * coroutine scope is unused.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractSearchAnimeClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val title: String
) : suspend (CoroutineScope) -> List<ItemAnime> {
    override suspend fun invoke(scope: CoroutineScope): List<ItemAnime> = taskDataSource.localTask.searchAnime( title)
}
