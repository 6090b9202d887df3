package backend

import android.content.Context
import com.sezamo.app.R
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Sends the wallet SDK's requests (to the address its `welvavio_base_url` names) to the stand-in,
 * as an HTTP proxy would, so that no test connects to that fixed address; other requests go direct.
 * Call the returned function to restore the JVM's proxy selector.
 */
fun routeWalletTo(stub: BackendStub, context: Context): () -> Unit {
    val wallet = URI(context.getString(R.string.welvavio_base_url))
    val target = URI(stub.url())
    val previous = ProxySelector.getDefault()
    ProxySelector.setDefault(object : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host == wallet.host && uri.port == wallet.port) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(target.host, target.port)))
            else listOf(Proxy.NO_PROXY)

        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    })
    return { ProxySelector.setDefault(previous) }
}
