package vn.talrolor.tcomics.adapter

const val TYPE_HEADER = 1
const val TYPE_ITEM = 2
const val TYPE_ADS = 3
const val HTTP_FORMAT = "http"
const val TYPE_NO_ADS = 4
const val TYPE_UNKNOWN = -2
