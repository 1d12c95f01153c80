// Stand-in for Brigadier (the command library of Minecraft 1.18.2): a plain replacement, only what its users call.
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

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
		return command;
	}

	public List<String> rootNames() {
		return roots.stream().map(r -> r.name).toList();
	}

	/** Walks the tree word by word: a literal matches its own name, an argument parses the word. */
	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+");
		List<ArgumentBuilder<S, ?>> candidates = roots;
		ArgumentBuilder<S, ?> node = null;
		Map<String, Object> arguments = new HashMap<>();
		for (String word : words) {
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException argumentError = null;
			// Takes the first candidate in registration order that matches, with no backtracking,
			// unlike Brigadier, which tries every child, prefers a matching literal and keeps the
			// best parse.
			for (ArgumentBuilder<S, ?> candidate : candidates) {
				if (!candidate.requirement.test(source))
					continue;
				if (candidate.type == null) {
					if (candidate.name.equals(word)) {
						next = candidate;
						break;
					}
				} else {
					try {
						arguments.put(candidate.name, candidate.type.parse(word));
						next = candidate;
						break;
					} catch (CommandSyntaxException e) {
						argumentError = e;
					}
				}
			}
			if (next == null)
				throw argumentError != null ? argumentError : new CommandSyntaxException("No command matches \"" + input + "\"");
			node = next;
			candidates = next.children;
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("No command matches \"" + input + "\"");
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
