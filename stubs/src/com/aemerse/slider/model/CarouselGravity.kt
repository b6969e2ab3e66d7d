// Stand-in for com.aemerse.slider (Sliding-Carousel, not served here): the called members only.
package com.aemerse.slider.model

/** CENTER: the current slide is centred. */
enum class CarouselGravity {
    CENTER,
}
