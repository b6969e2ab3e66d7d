/*
 * Keeps the generic type ArrayList<ItemAnime> at runtime so Gson can build that list.
 */
package vn.talrolor.tcomics.db

import com.google.gson.reflect.TypeToken
import vn.talrolor.tcomics.model.ItemAnime
import java.util.ArrayList

class TaskLocalDataSourceImlUserListTypeToken internal constructor() :
    TypeToken<ArrayList<ItemAnime>>()
