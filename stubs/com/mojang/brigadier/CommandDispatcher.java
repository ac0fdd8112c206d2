// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs input against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                // Skips one character between nodes whatever that character is; Brigadier instead
                // requires a space there and throws when another character follows a node.
                reader.skip();
            }
            node = next(node, reader, source, arguments);
        }
        if (node.getCommand() == null) {
            throw error("Unknown or incomplete command", reader);
        }
        return node.getCommand().run(new CommandContext<>(source, input, arguments));
    }

    private CommandNode<S> next(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        List<CommandSyntaxException> errors = new ArrayList<>();
        for (boolean literals : new boolean[] {true, false}) {
            for (CommandNode<S> child : node.getChildren()) {
                if (child instanceof LiteralCommandNode != literals || !child.canUse(source)) {
                    continue;
                }
                reader.setCursor(start);
                try {
                    if (child.parse(reader, arguments)) {
                        return child;
                    }
                } catch (CommandSyntaxException e) {
                    errors.add(e);
                }
            }
        }
        reader.setCursor(start);
        if (errors.size() == 1) {
            throw errors.get(0);
        }
        throw error(node == root ? "Unknown or incomplete command" : "Incorrect argument for command", reader);
    }

    private static CommandSyntaxException error(String message, StringReader reader) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(reader);
    }
}
