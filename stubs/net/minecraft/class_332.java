// Stand-in for the game's draw context: records each text drawn with its position and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25300(class_327 font, String text, int centerX, int y, int colour) {
        drawn.add(String.format("\"%s\" centred on %d,%d colour #%06X", text, centerX, y, colour));
    }

    public void method_25303(class_327 font, String text, int x, int y, int colour) {
        drawn.add(String.format("\"%s\" at %d,%d colour #%06X", text, x, y, colour));
    }
}
