// Stand-in for the game's font; text is recorded, not measured.
package net.minecraft;

public class class_327 {
}
