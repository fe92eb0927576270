// Stand-in for the game's text box: its text and its placeholder.
package net.minecraft;

public class class_342 extends Widget {
    private String text = "";
    private class_2561 placeholder;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        place(x, y, width, height);
    }

    /**
     * Keeps text of any length, while the game's box truncates it to its maximum length.
     */
    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    protected String shown() {
        return text.isEmpty() ? "text box, placeholder " + placeholder : "text box \"" + text + "\"";
    }
}
