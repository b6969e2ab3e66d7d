package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractGetContentImageFromChapterClosure(private val taskDataSource: TaskDataSourceAbstract, private val href: String) : suspend (CoroutineScope) -> String {
    // image content of a chapter from the local data source
    override suspend fun invoke(scope: CoroutineScope): String {

        return taskDataSource.localTask.getContentImageFromChapter(href)
    }
}
