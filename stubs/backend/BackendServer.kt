// Stand-in for the app's backend, which is not to be had: a small HTTP server on 127.0.0.1 that
// serves the endpoints of the app's API interfaces from the data set in data.json, computing each
// answer from the request, and placeholder PNG images for covers and pages.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

class BackendServer private constructor(private val server: HttpServer) {
    val url = "http://127.0.0.1:${server.address.port}/"
    val data: BackendData = BackendData.load()
    val accounts = Accounts()
    val feedbacks = ArrayList<Feedback>()

    /** Each endpoint path and its answer to a request. */
    private val endpoints = HashMap<String, (Request) -> Any?>()

    init {
        ComicEndpoints.register(this)
        HomeEndpoints.register(this)
        InviteEndpoints.register(this)
        TaskEndpoints.register(this)
        SearchEndpoints.register(this)
        ConfigEndpoints.register(this)
        UserEndpoints.register(this)
        ReaderEndpoints.register(this)
        FeedbackEndpoints.register(this)
        ShopEndpoints.register(this)
        AuthorEndpoints.register(this)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun endpoint(path: String, answer: (Request) -> Any?) {
        endpoints[path] = answer
    }

    fun stop() = server.stop(0)

    /** An absolute address on this server for a path of its data set. */
    fun absolute(path: String) = if (path.startsWith("http")) path else url + path

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        if (path.startsWith("images/")) return sendImage(exchange, path)
        val answer = endpoints[path] ?: return send(exchange, 404, """{"code":404,"message":"no endpoint $path"}""")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        val result = try {
            mapOf("code" to 0, "message" to "ok", "data" to answer(Request(json, exchange.requestURI.query)))
        } catch (e: BackendError) {
            mapOf("code" to e.code, "message" to e.message)
        }
        send(exchange, 200, gson.toJson(result))
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A solid placeholder whose colour follows the image's name. */
    private fun sendImage(exchange: HttpExchange, path: String) {
        val image = BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = java.awt.Color(0x404040 or (path.hashCode() and 0xBFBFBF))
        graphics.fillRect(0, 0, image.width, image.height)
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        val gson = Gson()

        fun start(): BackendServer = BackendServer(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0))
    }
}

/** A request's JSON body and query. */
class Request(val body: JsonObject, val query: String?) {
    fun string(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString
}

/** An answer with an error code and the server's message. */
class BackendError(val code: Int, override val message: String) : Exception(message)
