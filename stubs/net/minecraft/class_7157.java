// Stand-in for the game's registry access handed to command registration; the mod never reads it.
package net.minecraft;

public interface class_7157 {
}
