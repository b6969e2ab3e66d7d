// Stand-in for com.github.dhaval2404.colorpicker (not served here): the called members only.
package com.github.dhaval2404.colorpicker.model

/** Shape of the colour swatches (SQAURE is the library's own spelling). */
enum class ColorShape {
    SQAURE,
}
