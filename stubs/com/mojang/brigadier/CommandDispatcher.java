// Stand-in for Brigadier's dispatcher: keeps each literal with its command and runs the typed one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal, command.command);
    }

    /** Runs the command whose literal is the input; an unknown one throws IllegalArgumentException. */
    public int execute(String input, S source) {
        Command<S> command = commands.get(input);
        if (command == null) {
            throw new IllegalArgumentException("Unknown command: " + input);
        }
        return command.run(new CommandContext<>(source));
    }
}
