// Stand-in for Brigadier (the command library of Minecraft 1.18.2): a plain replacement, only what its users call.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException;
}
