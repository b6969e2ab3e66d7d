/*
 * Records, through the data source's local task, which chapter is being read for a title whenever
 * this suspend function object is invoked; the coroutine scope goes unused.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractChapterUserReadingClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val chapterReading: String,
    private val titleAnime: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        taskDataSource.localTask.chapterUserReading(chapterReading, titleAnime)
    }
}
