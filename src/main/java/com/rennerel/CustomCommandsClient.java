/*
 * Client entry point that loads the alias table, registers /customcommand and /cc to open the
 * editing screen plus one literal per alias, and relays each sent command that matches an alias as
 * its mapped command. The send hook reads the map on every message, so aliases added after
 * registration are still relayed.
 */
package com.rennerel;

import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.class_310;

public class CustomCommandsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CommandMapper.load();
        System.out.println("Custom Commands: Initializing with Categories...");

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            
            // Delay opening so the chat screen closes first
            Runnable openMenu = () -> {
                // A one-shot Timer waits 100 ms on its own thread, cancels itself so that thread
                // ends, then passes the screen opening to execute.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        class_310.method_1551().execute(() -> {
                            class_310.method_1551().method_1507(new ExampleScreen());
                        });
                    }
                }, 100L);
            };

            dispatcher.register(ClientCommandManager.literal("customcommand")
                    .executes(context -> { openMenu.run(); return 1; }));

            dispatcher.register(ClientCommandManager.literal("cc")
                    .executes(context -> { openMenu.run(); return 1; }));

            for (String alias : CommandMapper.aliases.keySet()) {
                // These literals only return 1; the send hook below does the redirect itself.
                dispatcher.register(ClientCommandManager.literal(alias).executes(context -> 1));
            }
        });

        ClientSendMessageEvents.COMMAND.register(command -> {
            // The whole command text must equal a key, so "hub 2" does not match the alias "hub".
            if (CommandMapper.aliases.containsKey(command)) {
                String[] data = CommandMapper.aliases.get(command);
                String realCommand = data[0]; // The actual command is at index 0
                
                class_310.method_1551().execute(() -> {
                    if (class_310.method_1551().field_1724 != null) {
                        class_310.method_1551().field_1724.field_3944.method_45730(realCommand);
                    }
                });
            }
        });
    }
}
