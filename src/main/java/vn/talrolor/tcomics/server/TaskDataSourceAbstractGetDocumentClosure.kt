/*
 * Serves the home page's hot section: connectivity is checked before any request, then the path is
 * fetched and the page is passed, along with the context, to the parser's homePageHot.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results

// Loads the hot home page items, or an empty list when offline.
internal class TaskDataSourceAbstractGetDocumentClosure(
        private val taskDataSource: TaskDataSourceAbstract,
        private val path: String
) : suspend (CoroutineScope) -> Results.Success<ResponseData<ArrayList<BaseModel>>> {

    override suspend fun invoke(scope: CoroutineScope): Results.Success<ResponseData<ArrayList<BaseModel>>> {
        if (Utils.hasInternetConnection(taskDataSource.context)) {
            val document = taskDataSource.connectApi.getDataFromServerWith(path)
            // The return type admits only Success, so a fetch or parse failure can reach the
            // caller only as a thrown exception.
            return Results.Success(ResponseData(taskDataSource.parseData.homePageHot(document, taskDataSource.context)))
        }
        return Results.Success(ResponseData(arrayListOf()))
    }
}
