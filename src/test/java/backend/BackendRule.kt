package backend

import org.junit.rules.ExternalResource

/**
 * A class rule that starts the backend stand-in before the class's first test, and so before the
 * Application starts, so that its Koin builds the clients against it; it stops it after the class.
 */
class BackendRule : ExternalResource() {
    lateinit var stub: BackendStub

    override fun before() {
        stub = BackendStub.start(0)
        System.setProperty("sezamo.api.url", stub.url())
    }

    override fun after() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }
}
