// Stand-in for the game's button, which here is its own builder; the host presses it with press().
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends Widget {
    private final class_2561 message;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        return (class_4185) place(x, y, width, height);
    }

    public class_4185 method_46431() {
        return this;
    }

    public void press() {
        onPress.accept(this);
    }

    @Override
    protected String shown() {
        return "button " + message;
    }
}
