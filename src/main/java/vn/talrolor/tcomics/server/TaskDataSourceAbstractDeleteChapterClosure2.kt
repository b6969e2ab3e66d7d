package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteChapterClosure2(private val tdsa: TaskDataSourceAbstract, private val href: String) : suspend (CoroutineScope) -> Int {
    // delete a chapter from the local data source
    override suspend fun invoke(scope: CoroutineScope): Int {

        return tdsa.localTask.deleteChapter(href)
    }
}
