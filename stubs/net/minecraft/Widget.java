// Stand-in for what the game's widgets share, as the host's example reads them: a box with what it shows.
package net.minecraft;

public abstract class Widget {
    public int x, y, width, height;

    Widget place(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    /** The widget's kind and the text it shows. */
    protected abstract String shown();

    @Override
    public String toString() {
        return shown() + " at " + x + "," + y + " size " + width + "x" + height;
    }
}
