// Stand-in for the game's client: the open screen, the client thread's task queue and the player's
// connection, whose stand-in server prints what it receives.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_437 screen;
    public Player field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Queues a task for the client thread. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks on the calling thread, the client thread. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.field_22789 = 427;
            screen.field_22790 = 240;
            screen.field_22793 = new class_327();
            screen.method_25426();
        }
    }

    public static class Player {
        public Connection field_3944 = new Connection();
    }

    public static class Connection {
        public void method_45730(String command) {
            System.out.println("[server] /" + command);
        }
    }
}
