/*
 * Deletes the local entry for one href on invoke and returns the Int that the local task's delete
 * reports.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val href: String
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return taskDataSource.localTask.delete(href)
    }
}
