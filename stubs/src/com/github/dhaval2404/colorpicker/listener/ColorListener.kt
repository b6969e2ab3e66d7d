// Stand-in for com.github.dhaval2404.colorpicker (not served here): the called members only.
package com.github.dhaval2404.colorpicker.listener

/** Hears the colour picked: the colour and its "#RRGGBB" form. */
fun interface ColorListener {
    fun onColorSelected(color: Int, colorHex: String)
}
