// The host's part, as the game and the Fabric loader would do it: loads the mod through
// fabric.mod.json, joins a world, then takes one action a line from standard input:
// "/text" typed in chat, "click N" on widget N of the open screen, "type N text" into widget N.
package example;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        class_310 client = class_310.method_1551();
        client.field_1724 = new class_310.Player();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        FabricClientCommandSource source = new FabricClientCommandSource() { };
        System.out.println("Joined a world.");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] words = line.split(" ", 3);
            if (line.startsWith("/")) {
                String text = line.substring(1);
                ClientSendMessageEvents.COMMAND.invoker().onSendCommandMessage(text);
                try {
                    dispatcher.execute(text, source);
                } catch (IllegalArgumentException unknown) {
                    client.field_1724.field_3944.method_45730(text);
                }
            } else if (words[0].equals("click")) {
                ((class_4185) client.screen.widgets.get(Integer.parseInt(words[1]))).press();
            } else if (words[0].equals("type")) {
                ((class_342) client.screen.widgets.get(Integer.parseInt(words[1]))).method_1852(words.length > 2 ? words[2] : "");
            }
            Thread.sleep(250); // the mod opens its screen from a 100 ms timer
            client.runTasks();
            if (client.screen != null) {
                class_332 context = new class_332();
                client.screen.method_25394(context, 0, 0, 0);
                System.out.println("Screen " + client.screen.title);
                context.drawn.forEach(text -> System.out.println("  " + text));
                for (int i = 0; i < client.screen.widgets.size(); i++) {
                    System.out.println("  " + i + ": " + client.screen.widgets.get(i));
                }
            }
        }
    }
}
