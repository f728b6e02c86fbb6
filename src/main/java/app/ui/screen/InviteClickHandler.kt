package app.ui.screen

import app.channel.InviteChannel

/** An analytics value, the invite channel picked, read when the event is sent. */
class InviteClickHandler(
    private val channel: InviteChannel,
    private val kind: Int,
) : () -> String? {
    override fun invoke(): String? = channel.name
}
