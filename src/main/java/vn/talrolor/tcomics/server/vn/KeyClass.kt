package vn.talrolor.tcomics.server.vn

// Selectors and genre words the parsers and the 18+ checks look for.
enum class KeyClass(val str: String) {
    A("a"),
    TYPE_ANIME_Adult_Novel("Sắc"),
    TYPE_ANIME_ECCHI("Ecchi"),
    TYPE_ANIME_ECCHI_Th("Adult"),
    TYPE_ANIME_Echi_Novel("Smut"),
}
