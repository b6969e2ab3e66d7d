package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractDeleteImageChapterClosure2(private val tdsa: TaskDataSourceAbstract, private val href: String) : suspend (CoroutineScope) -> Int {
    // delete the images of a chapter from the local data source
    override suspend fun invoke(scope: CoroutineScope): Int {

        return tdsa.localTask.deleteImageChapter(href)
    }
}
