/*
 * Clears every anime record through the local task when this suspend function object is invoked;
 * the scope argument is ignored.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteAllAnimeClosure(
    private val taskDataSource: TaskDataSourceAbstract
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        taskDataSource.localTask.deleteAllAnime()
    }
}
