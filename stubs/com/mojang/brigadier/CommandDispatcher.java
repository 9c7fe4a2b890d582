// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = match(candidates, word, source, arguments);
            candidates = node.children;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /**
     * Takes the first candidate, in registration order, whose requirement and parse pass, and
     * stores literal words as arguments too. Brigadier tries a matching literal first and keeps
     * literals out of the argument map.
     */
    private ArgumentBuilder<S, ?> match(List<ArgumentBuilder<S, ?>> candidates, String word, S source,
            Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
        for (ArgumentBuilder<S, ?> node : candidates) {
            if (node.requirement.test(source)) {
                try {
                    Object value = node.parse(word);
                    if (value != null) {
                        arguments.put(node.name, value);
                        return node;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error;
    }
}
