/*
 * Reads back the chapter string stored as currently being read for a title, which is the value the
 * chapterUserReading write records.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

class TaskDataSourceAbstractGetCurrentChapterUserReadingClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val titleAnime: String,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String =
        dataSource.localTask.getCurrentChapterUserReading(titleAnime)
}
