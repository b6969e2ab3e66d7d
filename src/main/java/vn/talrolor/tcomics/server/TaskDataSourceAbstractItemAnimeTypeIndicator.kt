package vn.talrolor.tcomics.server

import com.google.firebase.database.GenericTypeIndicator
import vn.talrolor.tcomics.model.ItemAnime

// type indicator for reading ItemAnime values
class TaskDataSourceAbstractItemAnimeTypeIndicator : GenericTypeIndicator<ItemAnime>()
