/*
 * Runs the local task's searchAnimeType with a type string and returns the resulting anime list;
 * the scope is unused.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractSearchAnimeTypeClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val type: String
) : suspend (CoroutineScope) -> List<ItemAnime> {
    override suspend fun invoke(scope: CoroutineScope): List<ItemAnime> = taskDataSource.localTask.searchAnimeType(type)
}
