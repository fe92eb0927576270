// Stand-in for the game's screen: title, size, font and widgets; the host's example draws the widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<Widget> widgets = new ArrayList<>();
    protected int field_22789, field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    protected <T extends Widget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void method_37067() {
        widgets.clear();
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /**
     * Draws nothing here, unlike the game's screen, which renders its added widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_52752(class_332 context) {
    }
}
