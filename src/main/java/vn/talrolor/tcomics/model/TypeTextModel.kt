package vn.talrolor.tcomics.model

// The genre chips of one language.
data class TypeTextModel(var itemAnimes: ArrayList<TypeAnimeModel>)
