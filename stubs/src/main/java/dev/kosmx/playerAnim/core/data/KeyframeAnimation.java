// Stand-in for the playerAnimator library (Minecraft 1.18.2): a plain replacement, only what its users call.
package dev.kosmx.playerAnim.core.data;

import java.util.Map;

/** An emote file: its ticks and its extra data, the name among them. */
public record KeyframeAnimation(int endTick, boolean isLoop, Map<String, Object> extraData) {
}
