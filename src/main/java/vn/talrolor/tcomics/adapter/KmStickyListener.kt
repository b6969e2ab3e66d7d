/*
 * Contract a list supplies to draw sticky headers: finding, inflating, filling and recognizing
 * header rows.
 */
package vn.talrolor.tcomics.adapter

import android.view.View

interface KmStickyListener {
    fun getHeaderPositionForItem(itemPosition: Int?): Int?

    //get header Layout using header Position
    fun getHeaderLayout(headerPosition: Int?): Int

    fun bindHeaderData(header: View?, headerPosition: Int?)

    fun isHeader(itemPosition: Int?): Boolean
}
