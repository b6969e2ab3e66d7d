/*
 * View type codes that SubNewChapterNovel returns from getItemViewType.
 */
@file:JvmName("SubNewChapterNovelKt")

package vn.talrolor.tcomics.novel.pulltonextlayout.adapter

const val typeLoadMore=3

const val typeContent=2
