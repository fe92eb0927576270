// Stand-in for the Fabric API's events on what the player sends; COMMAND gets the text without its slash.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    public static final Event<Command> COMMAND =
            new Event<>(listeners -> command -> listeners.forEach(l -> l.onSendCommandMessage(command)));

    public interface Command {
        void onSendCommandMessage(String command);
    }
}
