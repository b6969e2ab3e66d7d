/*
 * Invoked in a coroutine scope, this function object copies the first chapter title onto the
 * loaded anime item, marks it read with the current time, then updates or inserts it depending on
 * how many stored rows share its href.
 */
package vn.talrolor.tcomics.viewmodel

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ReadNewsModel

internal class ActivityDetailsEnglishViewModelUpdateClosure(
    private val readNewsModel: ReadNewsModel,
    private val model: ActivityDetailsEnglishViewModel
) : suspend (CoroutineScope) -> Unit {

    // Marks the anime as read and stores it, inserting it when it is not saved yet.
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is written when no item is loaded.
        val item = readNewsModel.itemAnime ?: return
        if(readNewsModel.listChapter.isNotEmpty())
            item.lastChapter = readNewsModel.listChapter.first().title
        // Any count above zero takes the update branch.
        val findItem = model.tasksRemoteDataSource.getCount(item.href)
        item.isRead = true
        item.isReadNewChapter = true
        item.time = Calendar.getInstance().timeInMillis
        if (findItem > 0) {
            model.tasksRemoteDataSource.updateQuery(itemsAnime = item)
        } else
            model.tasksRemoteDataSource.insert(itemsAnime = item)
    }
}
