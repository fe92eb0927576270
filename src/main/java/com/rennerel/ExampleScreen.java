/*
 * Screen for editing the alias table, with category tabs on top, one row per alias in the chosen
 * category, and Add and Done buttons at the bottom. Each row holds alias, command and category
 * boxes and a delete button. Every action first copies the visible boxes back into
 * CommandMapper.aliases with saveStateToMemory, then rebuild drops all widgets and method_25426
 * lays them out again from the map. Apart from the current filter, the map is the only state kept
 * across rebuilds, and in this screen only Done writes it to disk.
 */
package com.rennerel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ExampleScreen extends class_437 {
    private final List<EditBoxGroup> visibleRows = new ArrayList<>();
    private String currentFilter = "All";

    // Layout constants
    private final int boxAliasWidth = 70;
    private final int boxRealWidth = 110;
    private final int boxCatWidth = 70;
    private final int boxDelWidth = 50;
    private final int padding = 5;
    /**
     * Four columns and three gaps give 70+110+70+50+15 = 315 pixels.
     */
    private final int totalRowWidth = boxAliasWidth + boxRealWidth + boxCatWidth + boxDelWidth + (padding * 3);

    public ExampleScreen() {
        super(class_2561.method_43470("Categorized Commands"));
    }

    @Override
    protected void method_25426() {
        visibleRows.clear();
        int centerX = this.field_22789 / 2;
        // With a width of 400, centerX is 200 and startX is 200-157 = 43.
        int startX = centerX - (totalRowWidth / 2);

        // 1. Get Unique Categories
        Set<String> categories = new LinkedHashSet<>();
        categories.add("All");
        for (String[] data : CommandMapper.aliases.values()) {
            // Categories keep the map's order after "All", and the set drops repeats.
            if (data.length >= 2 && !data[1].isEmpty()) {
                categories.add(data[1]);
            }
        }

        // 2. Category Tabs
        int tabX = 20;
        for (String cat : categories) {
            String label = cat.equals(currentFilter) ? "[" + cat + "]" : cat;
            this.method_37063(class_4185.method_46430(class_2561.method_43470(label), btn -> {
                // Edits are copied before the filter changes because rebuild throws the boxes
                // away.
                saveStateToMemory();
                currentFilter = cat;
                rebuild();
            }).method_46434(tabX, 40, 60, 20).method_46431());
            tabX += 65;
        }

        // 3. Rows Setup
        int rowY = 85;
        for (Map.Entry<String, String[]> entry : CommandMapper.aliases.entrySet()) {
            // Rows with an empty category show only under All; each row sits 25 pixels below the
            // last one, starting from y=85.
            if (currentFilter.equals("All") || currentFilter.equals(entry.getValue()[1])) {
                addRowToUI(entry.getKey(), entry.getValue()[0], entry.getValue()[1], rowY, startX);
                rowY += 25;
            }
        }

        // 4. Footer Buttons (Centered)
        this.method_37063(class_4185.method_46430(class_2561.method_43470("+ Add New"), button -> {
            saveStateToMemory();
            String newCat = currentFilter.equals("All") ? "General" : currentFilter;
            // A timestamped key keeps new rows apart, and saveStateToMemory skips a row whose
            // alias box is empty, so a blank row stays under this key.
            CommandMapper.aliases.put("new_" + System.currentTimeMillis(), new String[]{"", newCat});
            rebuild();
        }).method_46434(centerX - 105, this.field_22790 - 35, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            saveStateToMemory();
            CommandMapper.save();
            this.method_25419();
        }).method_46434(centerX + 5, this.field_22790 - 35, 100, 20).method_46431());
    }

    private void addRowToUI(String alias, String real, String cat, int rowY, int startX) {
        class_342 aliasBox = new class_342(this.field_22793, startX, rowY, boxAliasWidth, 20, class_2561.method_43470(""));
        // Placeholder keys of freshly added rows are not shown
        if (!alias.startsWith("new_")) aliasBox.method_1852(alias);
        aliasBox.method_47404(class_2561.method_43470("hub").method_27692(class_124.field_1063));

        class_342 realBox = new class_342(this.field_22793, startX + boxAliasWidth + padding, rowY, boxRealWidth, 20, class_2561.method_43470(""));
        realBox.method_1852(real);
        realBox.method_47404(class_2561.method_43470("warp hub").method_27692(class_124.field_1063));

        class_342 catBox = new class_342(this.field_22793, startX + boxAliasWidth + boxRealWidth + (padding * 2), rowY, boxCatWidth, 20, class_2561.method_43470(""));
        catBox.method_1852(cat);
        catBox.method_47404(class_2561.method_43470("category name").method_27692(class_124.field_1063));

        class_4185 delBtn = class_4185.method_46430(class_2561.method_43470("X").method_27692(class_124.field_1061), b -> {
            // Removes the key the row was built with, not the text now in the box, and keeps the
            // other rows' typed edits.
            visibleRows.removeIf(row -> row.alias == aliasBox);
            CommandMapper.aliases.remove(alias);
            // The row leaves visibleRows first, otherwise saveStateToMemory would put its typed
            // alias back into the map.
            saveStateToMemory();
            rebuild();
        }).method_46434(startX + boxAliasWidth + boxRealWidth + boxCatWidth + (padding * 3), rowY, boxDelWidth, 20).method_46431();

        this.method_37063(aliasBox);
        this.method_37063(realBox);
        this.method_37063(catBox);
        this.method_37063(delBtn);
        // The row keeps the map key it was built from, which may differ from the alias typed
        // later.
        visibleRows.add(new EditBoxGroup(alias, aliasBox, realBox, catBox));
    }

    private void saveStateToMemory() {
        for (EditBoxGroup row : visibleRows) {
            // Unlike addAlias, no slash is stripped and empty command or category text is stored
            // as typed; if two rows type the same alias, the later row wins.
            String alias = row.alias.method_1882().trim();
            if (!alias.isEmpty()) {
                // The typed alias replaces the key the row was built from.
                CommandMapper.aliases.remove(row.key);
                CommandMapper.aliases.put(alias, new String[]{row.real.method_1882().trim(), row.cat.method_1882().trim()});
            }
        }
    }

    private void rebuild() {
        // method_25426 re-adds every widget and clears visibleRows itself, so the old widgets must
        // go first.
        this.method_37067();
        this.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_52752(context);
        super.method_25394(context, mouseX, mouseY, delta);
        int centerX = this.field_22789 / 2;
        int startX = centerX - (totalRowWidth / 2);
        context.method_25300(this.field_22793, "Custom Command Manager", centerX, 15, 0xFFAA00);
        // The header labels at y=73 sit just above the first row at y=85.
        context.method_25303(this.field_22793, "Alias", startX, 73, 0xFFFFFF);
        context.method_25303(this.field_22793, "Command", startX + boxAliasWidth + padding, 73, 0xFFFFFF);
        context.method_25303(this.field_22793, "Category", startX + boxAliasWidth + boxRealWidth + (padding * 2), 73, 0xFFFFFF);
    }

    /**
     * Keeps a row's three boxes and the key it was built from together so saveStateToMemory can
     * read them back.
     */
    private static class EditBoxGroup {
        public final String key;
        public final class_342 alias, real, cat;
        public EditBoxGroup(String key, class_342 alias, class_342 real, class_342 cat) {
            this.key = key; this.alias = alias; this.real = real; this.cat = cat;
        }
    }
}
