// Stand-in for Brigadier (the command library of Minecraft 1.18.2): a plain replacement, only what its users call.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
