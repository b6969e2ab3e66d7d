/*
 * Shared default values that ItemAnime uses for new items.
 */
@file:JvmName("ItemAnimeKt")

package vn.talrolor.tcomics.model

const val DefaultChapter = "Chapter 0"

const val TypeDefaultAnime = "Manhua"
