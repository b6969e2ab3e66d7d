package vn.talrolor.tcomics.model

// One genre chip: its label, whether it is the chosen one, and the list path it opens.
data class TypeAnimeModel(var title: String, var isCheck: Boolean, var url: String)
