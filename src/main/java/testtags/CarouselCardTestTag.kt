package testtags

/**
 * Test tag of each card in the card carousel.
 */
object CarouselCardTestTag {
    const val carouselCard = "carousel_card"
}
