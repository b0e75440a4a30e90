package sso.links

import org.robolectric.RuntimeEnvironment
import injection.ApplicationComponent
import injection.InjectionApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.mivarex.minbank.R
import no.mivarex.minbank.features.links.LinkV2
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.LinkResource
import status.LinkStatus

/**
 * A link that needs no sign-on opens at once: the graph's link service answers Success with the
 * link itself, and the link handler, which reads the flow as LinkResource, sees a Success with it.
 */
@RunWith(RobolectricTestRunner::class)
class SsoLinkHandlerRuleTest {
    @Test
    fun plainLinkResolvesToItselfForTheHandler() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent
        val link = LinkV2.WebLink(R.attr.colorPrimary, R.attr.colorPrimary, R.attr.colorPrimary)

        val status = graph.linkService.openLink(link).first { it != null }

        assertTrue(status is LinkStatus.Success)
        val resource: LinkResource = status!!
        assertTrue(resource is LinkResource.Success)
        assertSame(link, (resource as LinkResource.Success).data)
    }
}
