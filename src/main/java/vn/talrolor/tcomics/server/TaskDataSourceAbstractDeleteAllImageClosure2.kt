package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteAllImageClosure2(
    private val taskDataSource: TaskDataSourceAbstract
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        taskDataSource.localTask.deleteAllImage()
    }
}
