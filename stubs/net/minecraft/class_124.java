// Stand-in for the game's text colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1063("dark grey"), field_1061("red");

    private final String label;

    class_124(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
