/*
 * Deletes all chapter records through the local task when this suspend function object is invoked;
 * the passed scope is ignored.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteAllChapterClosure(
    private val taskDataSource: TaskDataSourceAbstract
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        taskDataSource.localTask.deleteAllChapter()
    }
}
