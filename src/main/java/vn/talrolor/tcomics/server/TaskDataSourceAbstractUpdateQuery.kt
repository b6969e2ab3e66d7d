/*
 * Runs localTask.updateQuery on the IO dispatcher, suspending until it returns.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import vn.talrolor.tcomics.model.ItemAnime

suspend fun TaskDataSourceAbstract.updateQuery(itemsAnime: ItemAnime) {
    withContext(Dispatchers.IO) { localTask.updateQuery(itemsAnime) }
}
