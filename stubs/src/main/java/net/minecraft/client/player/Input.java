// Stand-in for the game's movement Input: the forward and back key states. InputMixin targets it.
package net.minecraft.client.player;

public class Input {
    public boolean up;
    public boolean down;

    /** The game's own rule is not rebuilt: here any held forward key counts. */
    public boolean hasForwardImpulse() {
        return up;
    }
}
