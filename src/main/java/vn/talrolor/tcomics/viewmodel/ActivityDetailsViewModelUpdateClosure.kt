/*
 * Saves a read record for the event's item: it is marked read, timestamped and given the first
 * chapter's title (kept as is when the list is empty), then its stored row is updated or inserted.
 */
package vn.talrolor.tcomics.viewmodel

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.ReadNewsModel

internal class ActivityDetailsViewModelUpdateClosure(
    private val eventData: ReadNewsModel,
    private val viewModel: ActivityDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mItem = eventData.itemAnime ?: return
        mItem.lastChapter =
            eventData.listChapter.firstOrNull()?.title ?: mItem.lastChapter // update last chapter
        val count =
            viewModel.tasksRemoteDataSource.getCount(mItem.href)
        mItem.isRead = true
        mItem.isReadNewChapter = true
        mItem.time = Calendar.getInstance().timeInMillis
        // Rows are matched by href, so a positive count means one exists and is updated rather
        // than inserted again.
        if (count > 0) {
            //update
            viewModel.tasksRemoteDataSource.updateQuery(mItem)
        } else {
            //insert
            viewModel.tasksRemoteDataSource.insert(mItem)
        }
    }
}
