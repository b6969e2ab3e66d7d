// Stand-in for com.aemerse.slider (Sliding-Carousel, not served here): the called members only.
package com.aemerse.slider.model

/** BLOCK: one slide fills the carousel. */
enum class CarouselType {
    BLOCK,
}
