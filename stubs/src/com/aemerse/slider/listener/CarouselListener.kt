// Stand-in for com.aemerse.slider (Sliding-Carousel, not served here): the called members only.
package com.aemerse.slider.listener

import com.aemerse.slider.model.CarouselItem

interface CarouselListener {
    /** A slide was tapped. */
    fun onClick(position: Int, carouselItem: CarouselItem)
}
