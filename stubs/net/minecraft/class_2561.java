// Stand-in for the game's text: a plain string, optionally coloured.
package net.minecraft;

public class class_2561 {
    private final String text;
    private final class_124 colour;

    private class_2561(String text, class_124 colour) {
        this.text = text;
        this.colour = colour;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public class_2561 method_27692(class_124 colour) {
        return new class_2561(text, colour);
    }

    @Override
    public String toString() {
        // Quoted text plus a colour name; the game's own text prints in another form.
        return "\"" + text + "\"" + (colour == null ? "" : " " + colour);
    }
}
