package vn.talrolor.tcomics.activity

const val defaultChapterUserReading = "-1"
