/*
 * Lists the two scroll modes a carousel accepts: snapping or free scrolling.
 */
package app.epoxy

sealed class CarouselScrollBehaviour {
	object SnapBehaviour : CarouselScrollBehaviour()

	object FreeScrollBehaviour : CarouselScrollBehaviour()
}
