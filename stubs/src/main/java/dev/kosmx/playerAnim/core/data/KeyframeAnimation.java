// Stand-in for the playerAnimator library (Minecraft 1.18.2): a plain replacement, only what its users call.
package dev.kosmx.playerAnim.core.data;

import java.util.Map;

/** An emote file: its extra data, the name among them. */
public record KeyframeAnimation(Map<String, Object> extraData) {
}
