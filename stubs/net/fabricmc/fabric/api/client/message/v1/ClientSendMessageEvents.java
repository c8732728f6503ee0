// Stand-in for the loader's API library: asked before a chat message is sent; any false stops it.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(handlers -> message -> handlers.stream().allMatch(h -> h.allowSendChatMessage(message)));

    public interface AllowChat { boolean allowSendChatMessage(String message); }
}
