package no.mivarex.minbank.core.epoxy.controller

import app.card.epoxy.Description
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The grid controller builds its own grid items and hands the rest of the list to DetailsListController. */
@RunWith(RobolectricTestRunner::class)
class GridDetailsListControllerTest {
    @Test
    fun eachItemOfTheParentIsBuiltOnce() {
        val controller = GridDetailsListController()

        controller.setData(listOf(Description("Netflix"), Description("Spotify")))

        assertEquals(2, controller.adapter.itemCount)
    }
}
