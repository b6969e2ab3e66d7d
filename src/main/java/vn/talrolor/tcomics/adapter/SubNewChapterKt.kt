/*
 * View type codes that SubNewChapter.getItemViewType returns for rows.
 */
package vn.talrolor.tcomics.adapter

const val typeContent = 2
const val typeLoadMore = 3
