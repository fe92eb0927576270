/*
 * Boots the mod the way the host would, by writing a config file, instantiating the first client
 * entrypoint listed in fabric.mod.json and firing command registration into a private dispatcher.
 * The tests then check loading, the alias manager screen, saving and forwarding. @BeforeAll runs
 * once, so the registered commands reflect the file written there. @BeforeEach rebuilds
 * CommandMapper.aliases to hub and spawn and closes any screen. All tests share the singleton
 * client, the dispatcher and the list of commands the connection received.
 */
package com.rennerel;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** Starts the mod once as the host does, then drives it through chat, the screen and its file. */
class CustomCommandsTest {
    /**
     * Relative to the working directory, the same config folder the loader stub returns, so the
     * mod reads and writes this file.
     */
    static final Path FILE = Path.of("config", "custom_commands.json");
    static final class_310 client = class_310.method_1551();
    static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    /**
     * Collects each command the player's replaced connection is asked to send.
     */
    static final List<String> sent = new ArrayList<>();
    /**
     * Aliases as loaded at startup, copied before the first reset overwrites the map.
     */
    static Map<String, String[]> started;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Written before initialisation so the mod's startup load reads it: a [command, category]
        // list, a plain string and a one-element list.
        Files.writeString(FILE, "{\"hub\": [\"warp hub\", \"Travel\"], \"spawn\": \"tp 0 0\", \"bad\": [\"x\"]}");
        String entrypoint = JsonParser.parseReader(new InputStreamReader(CustomCommandsTest.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        started = new HashMap<>(CommandMapper.aliases);
        client.field_1724 = new class_310.Player();
        client.field_1724.field_3944 = new class_310.Connection() {
            @Override
            public void method_45730(String command) {
                sent.add(command);
            }
        };
        // Fired only after onInitializeClient has registered the mod's listener, so the aliases
        // present now are registered into the test's dispatcher.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
    }

    @BeforeEach
    void reset() {
        // Rebuilt for each test because the screen and load tests change the shared map.
        CommandMapper.aliases.clear();
        CommandMapper.addAlias("hub", "warp hub", "Travel");
        CommandMapper.addAlias("spawn", "tp 0 0", "");
        client.method_1507(null);
    }

    static void open(String command) throws InterruptedException {
        dispatcher.execute(command, null);
        // After 300 ms the screen must still be unset, because it only opens when the queued
        // client tasks run in the next line.
        Thread.sleep(300);
        assertNull(client.screen);
        client.runTasks();
    }

    static String shown() {
        return client.screen.widgets.toString();
    }

    /**
     * Matches on the start of toString, so a prefix ignores position and size; orElseThrow fails
     * the test when nothing matches.
     */
    static Widget find(String shown) {
        return client.screen.widgets.stream().filter(w -> w.toString().startsWith(shown)).findFirst().orElseThrow();
    }

    static void click(String label) {
        ((class_4185) find("button \"" + label + "\"")).press();
    }

    static class_342 box(String text) {
        // An empty string picks the first empty text box; once typed into, that box stops
        // matching, so successive calls walk through a new row's fields.
        return (class_342) find(text.isEmpty() ? "text box, placeholder" : "text box \"" + text + "\"");
    }

    @Test
    void startLoadsListsAndPlainStringsAndSkipsShortLists() {
        assertArrayEquals(new String[]{"warp hub", "Travel"}, started.get("hub"));
        // A plain string becomes a command with the General category.
        assertArrayEquals(new String[]{"tp 0 0", "General"}, started.get("spawn"));
        // Two, not three: bad has a one-element list and is skipped.
        assertEquals(2, started.size());
    }

    @Test
    void loadKeepsAliasesWithoutAFileAndEmptiesThemOnACorruptOne() throws Exception {
        Files.deleteIfExists(FILE);
        // With no file, load leaves the two aliases from reset in place.
        CommandMapper.load();
        assertEquals(2, CommandMapper.aliases.size());
        Files.writeString(FILE, "{bad");
        CommandMapper.load();
        assertTrue(CommandMapper.aliases.isEmpty());
    }

    @Test
    void joiningRegistersEachSavedAlias() {
        assertEquals(1, dispatcher.execute("hub", null));
        // bad was never registered, so the dispatcher throws.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("bad", null));
    }

    @Test
    void ccAndCustomcommandOpenTheManagerOnTheClientThread() throws Exception {
        open("customcommand");
        assertInstanceOf(ExampleScreen.class, client.screen);
        client.method_1507(null);
        open("cc");
        assertInstanceOf(ExampleScreen.class, client.screen);
    }

    @Test
    void theManagerDrawsTitleHeadersTabsRowsAndButtons() throws Exception {
        open("cc");
        class_332 context = new class_332();
        client.screen.method_25394(context, 0, 0, 0);
        // The regex also fixes the order: title first, then the Alias, Command and Category
        // headers.
        assertTrue(context.drawn.toString().matches(".*\"Custom Command Manager\".*\"Alias\".*\"Command\".*\"Category\".*"));
        for (String widget : List.of("\"[All]\"", "\"Travel\"", "\"General\"", "box \"hub\"", "box \"tp 0 0\"", "\"X\" red", "\"+ Add New\"", "\"Done\"")) {
            assertTrue(shown().contains(widget), widget);
        }
    }

    @Test
    void aTabShowsOnlyItsRowsKeepsEditsAndAddsInItsCategory() throws Exception {
        open("cc");
        // Edited before switching tab, to show that unsaved text survives the rebuild.
        box("warp hub").method_1852("warp lobby");
        click("Travel");
        assertTrue(shown().contains("\"[Travel]\""));
        assertTrue(shown().contains("\"warp lobby\""));
        assertFalse(shown().contains("tp 0 0"));
        click("+ Add New");
        // Three pieces means two category boxes read Travel: the hub row and the new row.
        assertEquals(3, shown().split("box \"Travel\"").length);
    }

    @Test
    void addNewUnderAllAddsABlankGeneralRowAndKeepsEdits() throws Exception {
        open("cc");
        box("tp 0 0").method_1852("tp 1 1");
        click("+ Add New");
        assertTrue(shown().contains("\"tp 1 1\""));
        assertTrue(shown().contains("placeholder \"hub\" dark grey"));
        assertTrue(shown().contains("placeholder \"warp hub\" dark grey"));
        // Add New writes the blank row into the map at once, with General as its category.
        assertTrue(CommandMapper.aliases.values().stream().anyMatch(v -> v[0].isEmpty() && v[1].equals("General")));
    }

    @Test
    void typedRowsReplaceTheKeysTheyWereBuiltFrom() throws Exception {
        open("cc");
        click("+ Add New");
        box("").method_1852("home");
        box("").method_1852("warp home");
        box("hub").method_1852("lobby");
        click("Done");
        // hub is gone because its row was renamed to lobby.
        assertEquals(Set.of("home", "lobby", "spawn"), CommandMapper.aliases.keySet());
        assertArrayEquals(new String[]{"warp home", "General"}, CommandMapper.aliases.get("home"));
    }

    @Test
    void xDeletesItsRow() throws Exception {
        open("cc");
        List<Widget> widgets = client.screen.widgets;
        // Looked up before the rename, since box("hub") stops matching afterwards; X comes three
        // widgets after the alias box, past the command and category boxes.
        class_4185 x = (class_4185) widgets.get(widgets.indexOf(box("hub")) + 3);
        box("hub").method_1852("lobby");
        box("tp 0 0").method_1852("tp 1 1");
        x.press();
        assertEquals(Set.of("spawn"), CommandMapper.aliases.keySet());
        assertFalse(shown().contains("\"lobby\""));
        assertTrue(shown().contains("\"tp 1 1\""));
    }

    @Test
    void doneSavesPrettyJsonAndCloses() throws Exception {
        open("cc");
        click("Done");
        assertNull(client.screen);
        // Pretty printing puts each array element on its own line with two-space indentation.
        assertTrue(Files.readString(FILE).contains("\"hub\": [\n    \"warp hub\",\n    \"Travel\"\n  ]"));
    }

    @Test
    void onlyAnAliasTypedExactlyIsForwarded() {
        // "hub x" carries extra text and "tp 0 0" is a command rather than an alias, so neither is
        // forwarded.
        for (String command : List.of("hub", "hub x", "tp 0 0")) {
            ClientSendMessageEvents.COMMAND.invoker().onSendCommandMessage(command);
        }
        // Forwarding goes through the client task queue, so nothing is sent until these tasks run.
        client.runTasks();
        assertEquals(List.of("warp hub"), sent);
    }

    @Test
    void addAliasStripsOneSlashDefaultsTheCategoryAndDropsEmptyEntries() {
        CommandMapper.addAlias("/home", "/warp home", " Travel ");
        // Only one slash is stripped, so //x becomes /x; a null category becomes General.
        CommandMapper.addAlias("//x", "say", null);
        // An alias or command left empty after stripping is not added.
        CommandMapper.addAlias("/", "say", "A");
        CommandMapper.addAlias("y", "/", "A");
        // An existing alias is overwritten.
        CommandMapper.addAlias("hub", "warp lobby", " ");
        assertEquals(Set.of("hub", "spawn", "home", "/x"), CommandMapper.aliases.keySet());
        assertArrayEquals(new String[]{"warp home", "Travel"}, CommandMapper.aliases.get("home"));
        assertArrayEquals(new String[]{"say", "General"}, CommandMapper.aliases.get("/x"));
        assertArrayEquals(new String[]{"warp lobby", "General"}, CommandMapper.aliases.get("hub"));
    }
}
