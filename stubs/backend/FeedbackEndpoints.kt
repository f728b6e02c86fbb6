// Part of the backend stand-in: the feedback endpoint of FeedbackApi, which keeps every feedback it
// receives.
package backend

/** One feedback as the server received it. */
class Feedback(val content: String, val contactInfo: String, val attachments: List<String>)

object FeedbackEndpoints {
    fun register(server: BackendServer) {
        server.endpoint("feedback/submit") { request ->
            val content = request.string("content").orEmpty()
            val attachments = request.body.getAsJsonArray("attachments")?.map { it.asString }.orEmpty()
            synchronized(server.feedbacks) { server.feedbacks += Feedback(content, request.string("contactInfo").orEmpty(), attachments) }
            null
        }
    }
}
