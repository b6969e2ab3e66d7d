package vn.talrolor.tcomics.pulltonextlayout

const val textColor = "textColor"
const val backgroundColor = "backgroundColor"
const val ListLinkPlayer = "ListLinkPlalyer"
const val typeSizeText = "typeSizeText"
const val typeFontText = "typeFontText"
