/*
 * Returns the downloaded chapters stored for an anime title; the details loader calls the same
 * local query to flag downloads.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.Chapter

internal class TaskDataSourceAbstractGetListChapterDownloadClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val titleAnime: String
) : suspend (CoroutineScope) -> List<Chapter> {

    override suspend fun invoke(scope: CoroutineScope): List<Chapter> {
        return dataSource.localTask.getListChapterDownload(titleAnime)
    }
}
