/*
 * Suspending function object that writes the given anime item through the data source's local task
 * update when invoked. The scope it receives is not used.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractUpdateClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val itemsAnime: ItemAnime
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){ taskDataSource.localTask.update(itemsAnime) }
}
