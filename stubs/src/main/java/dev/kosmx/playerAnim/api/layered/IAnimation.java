// Stand-in for the playerAnimator library (Minecraft 1.18.2): a plain replacement, only what its users call.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
}
