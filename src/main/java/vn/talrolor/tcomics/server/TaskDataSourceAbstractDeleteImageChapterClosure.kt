package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteImageChapterClosure(private val taskDataSource: TaskDataSourceAbstract, private val href: String) : suspend (CoroutineScope) -> Int {
    // delete the images of a chapter from the local data source
    override suspend fun invoke(scope: CoroutineScope): Int {

        return taskDataSource.localTask.deleteImageChapter(href)
    }
}
