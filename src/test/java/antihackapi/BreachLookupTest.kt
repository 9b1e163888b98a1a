package antihackapi

import app.offer.core.isValidEmail
import com.lanbelix.features.solvalor.Breach
import com.lanbelix.features.solvalor.trymonad.Try
import kotlinx.coroutines.runBlocking
import localserver.BreachServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The data-leak lookup against the stand-in breach server: found, none, malformed answer, server down. */
@RunWith(RobolectricTestRunner::class)
class BreachLookupTest {
    private val servers = mutableListOf<BreachServer>()

    @After
    fun stop() = servers.forEach { it.stop() }

    private fun server(dataFile: File = File(BreachServer.DATA_FILE)) = BreachServer(0, dataFile.toPath()).also { servers += it }

    private fun lookup(baseUrl: String, email: String): Try<List<Breach>> = runBlocking {
        System.setProperty("solvalor.base_url", baseUrl)
        SolvaLorProvider.getApi().getBreaches("com.alterel.ultra", email)
    }

    @Test
    fun accountWithBreachesGetsThemAll() {
        val breaches = (lookup(server().baseUrl(), "Leaked@example.com") as Try.Success).value
        assertEquals(listOf("Adobe", "LinkedIn"), breaches.map { it.name })
        assertEquals("152445165", breaches[0].pwnCount)
        assertEquals(listOf("Email addresses", "Passwords"), breaches[1].leaks)
    }

    @Test
    fun accountWithoutBreachesIsAnHttpFailure() {
        val error = (lookup(server().baseUrl(), "clean@example.com") as Try.Failure).error
        assertEquals("HttpException", error.javaClass.simpleName)
    }

    @Test
    fun malformedBreachIsAFailure() {
        val data = File.createTempFile("breaches", ".json").apply {
            deleteOnExit()
            writeText("""{"bad@example.com": [{"Title": "No name"}]}""")
        }
        assertTrue(lookup(server(data).baseUrl(), "bad@example.com") is Try.Failure)
    }

    @Test
    fun serverDownIsANetworkFailure() {
        val down = server().apply { stop() }.baseUrl()
        val error = (lookup(down, "leaked@example.com") as Try.Failure).error
        assertEquals("NetworkException", error.javaClass.simpleName)
    }

    @Test
    fun onlyWellFormedEmailsAreLookedUp() {
        assertTrue(isValidEmail("leaked@example.com"))
        assertFalse(isValidEmail(""))
        assertFalse(isValidEmail("leaked@"))
        assertFalse(isValidEmail("no at sign.com"))
    }
}
