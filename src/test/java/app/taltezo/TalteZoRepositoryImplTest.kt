package app.taltezo

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource
import java.lang.reflect.Proxy

/** An application's status is asked of the bank for that application. */
@RunWith(RobolectricTestRunner::class)
class TalteZoRepositoryImplTest {
    private val calls = mutableListOf<String>()
    // The API hands back the call's Resource, as the app's remote service does.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TalteZoApi::class.java)) { _, method, args ->
        calls += method.name + args.dropLast(1)
        Resource.success<Any?>(null)
    } as TalteZoApi

    @Test
    fun applicationStatusAsksForThatApplication() {
        runBlocking { TalteZoRepositoryImpl(api).getApplicationStatus("app-42").toList() }

        assertEquals(listOf("getTalteZoAppStatus[app-42]"), calls)
    }
}
