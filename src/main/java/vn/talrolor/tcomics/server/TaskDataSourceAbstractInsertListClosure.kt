/*
 * Inserts a list of anime items through the local task's insertList in one call, returning Unit.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractInsertListClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val itemsAnime: List<ItemAnime>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){ taskDataSource.localTask.insertList(itemsAnime) }
}
