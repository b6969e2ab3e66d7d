// Stand-in for com.aemerse.slider (Sliding-Carousel, not served here): the called members only.
package com.aemerse.slider.model

/** One slide: the image shown. */
data class CarouselItem(
    val imageUrl: String? = null,
)
