/*
 * Deletes all stored image records through the local task on each invoke of this suspend function
 * object; the scope is ignored.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteAllImageClosure(
    private val taskDataSource: TaskDataSourceAbstract
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        taskDataSource.localTask.deleteAllImage()
    }
}
