/*
 * Displays a selectable grid over one of three item sets chosen by mode: items from
 * ItemSource.sheet in mode 0, icons from IconSet in mode 1, or the 216-entry colour palette in
 * mode 2. The constructor sizes cells and columns from the content width and places the selection
 * from a flat index. Pointer and key handlers move selectedColumn and the base class's selected
 * row, then call updateSelection to set the title (and, in mode 0, ItemSource.selected). Layout
 * and column state live in static fields shared through current, so each new grid replaces the
 * previous one's state.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class PaletteGrid extends BaseScreen implements ScreenListener {
    private static int columns;
    private static int rowCount;
    private static int itemSize;
    private static int cellSize;
    private static int cellOverflow;
    /**
     * Column within the selected row; the row itself is kept by the base class and read through
     * getSelectedRow.
     */
    private static int selectedColumn;
    /**
     * Row for which updateSelection last ran, compared with the current row to tell whether the
     * selected cell changed.
     */
    private static int shownRow;
    /**
     * Refreshed on every paint from the item source; cells at or beyond it get the highlight but
     * no item drawn.
     */
    private static int itemCount;
    private static int mode;
    /**
     * Last constructed grid; the static methods updateSelection and getSelectedIndex read the row
     * through it, so a grid must be constructed before they are called.
     */
    private static PaletteGrid current;
    public static int[] palette;

    static {
        CalraRel.classLoaded("fg");
        // 216-colour web-safe palette: each channel steps through 0, 51, ..., 255
        palette = new int[216];
        int i = 0;
        for (int r = 0; r < 256; r += 51) {
            for (int g = 0; g < 256; g += 51) {
                for (int b = 0; b < 256; b += 51) {
                    palette[i] = (r << 16) + (g << 8) + b;
                    i++;
                }
            }
        }
    }

    /**
     * index is a flat position split into row and column. Example: index 30 with 12 columns
     * selects row 2, column 6.
     */
    public PaletteGrid(int mode, int index) {
        super(null);
        current = this;
        setListener(this);
        PaletteGrid.mode = mode;
        int available = getContentWidth() - BaseScreen.horizontalMargin;
        resetScroll();
        switch (PaletteGrid.mode) {
            case 0:
                // Sheet items get one pixel of padding on each side.
                cellSize = (itemSize = ItemSource.sheet.getItemSize()) + 2;
                break;
            case 1:
                // Icons get 6 pixels of padding on areas wider than 176, otherwise 4.
                cellSize = (itemSize = IconSet.getSheet().getItemSize()) + (available > 176 ? 6 : 4);
                break;
            case 2:
                // Colour cells are square with no padding. Example: available 140 gives 140/8 =
                // 17, available 160 gives 160/12 = 13.
                cellSize = itemSize = available / (available < 150 ? 8 : 12);
        }
        // Columns are counted from the unwidened size, so the widening below never lowers the
        // column count.
        columns = available / cellSize;
        int count = getItemCount();
        // Ceiling division, so a partial last row still counts as a row. Example: 216 colours in
        // 12 columns gives 18 rows, and 216 in 13 columns gives 17.
        rowCount = (count + columns - 1) / columns;
        current.setSelectedRow(index / columns);
        selectedColumn = index % columns;
        current.repaint();
        // Widen each cell by an equal share of the leftover width so the columns span the whole
        // area. Example: available 160, cellSize 13 gives 12 columns using 156, so each cell grows
        // by 4/12 = 0 and the 4 pixels stay unused. cellOverflow is the padding left around an
        // item of itemSize pixels.
        cellOverflow = (cellSize += (available - cellSize * columns) / columns) - itemSize;
        // Sets the initial title once row and column are known.
        updateSelection();
    }

    /**
     * Only x sets the column; y, w and h are not read. Returns true after repainting when the
     * column or the reported row differs from the last update.
     */
    protected final boolean handlePointer(int x, int y, int w, int h) {
        int previous = selectedColumn;
        // The column is taken from the x coordinate divided by the cell size, then held within
        // 0..columns-1.
        if ((selectedColumn = x / cellSize) < 0) {
            selectedColumn = 0;
        }
        if (selectedColumn >= columns) {
            selectedColumn = columns - 1;
        }
        if (previous != selectedColumn || shownRow != getSelectedRow()) {
            updateSelection();
            repaint();
            return true;
        }
        return false;
    }

    protected final void paintItem(Graphics graphics, int row, int startX, int startY, int endX, int endY, int rowHeight) {
        // Flat index of the row's first cell, advanced once per column.
        int itemIndex = columns * row;
        switch (mode) {
            case 0:
                itemCount = ItemSource.sheet.getCount();
                break;
            case 1:
                itemCount = IconSet.getSheet().getCount();
                break;
            case 2:
                itemCount = palette.length;
                break;
            default:
                break;
        }
        // Each row of the screen is one row of the grid, so the highlight is drawn only on the
        // selected row.
        boolean selected = row == getSelectedRow();
        int count = getItemCount();
        int cellX = startX;
        // Stopping at count keeps a partial last row from drawing cells past the final item.
        for (int col = 0; col < columns && itemIndex < count; col++, itemIndex++) {
            int nextX = cellX + cellSize;
            if (selected && col == selectedColumn) {
                // The gradient fill appears only when gradientSize is above 10; otherwise the cell
                // just gets the outline below.
                if (Strings.gradientSize > 10) {
                    BaseScreen.fillGradient(graphics, BaseScreen.shadeColor(Strings.highlightColor, -48), Strings.highlightColor, cellX, startY, cellX + cellSize, startY + cellSize, Strings.gradientSize);
                } else {
                    graphics.setStrokeStyle(1);
                }
                graphics.setColor(BaseScreen.shadeColor(Strings.highlightColor, -48));
                graphics.drawRect(cellX, startY, cellSize - 1, endY - startY - 1);
            }
            if (itemIndex < itemCount) {
                switch (mode) {
                    case 0:
                        ItemSource.sheet.get(itemIndex).drawCentered(graphics, cellX + cellSize / 2, (startY + endY) / 2);
                        break;
                    case 1:
                        // Centres the icon in its padding, rounding up. Example: cellOverflow 5
                        // gives offset 2 + 1 = 3.
                        int offset = cellOverflow / 2 + cellOverflow % 2;
                        IconSet.getIcon(itemIndex == 0 ? 36 : itemIndex - 1).paint(graphics, cellX + offset, startY + offset);
                        break;
                    case 2:
                        graphics.setColor(palette[itemIndex]);
                        graphics.fillRect(cellX + 2, startY + 2, cellSize - 4, cellSize - 4);
                        break;
                }
            }
            // The selected colour cell gets an inner square in a contrasting colour, inset 5
            // pixels, so the mark shows on any swatch.
            if (mode == 2 && selected && col == selectedColumn) {
                graphics.setColor(BaseScreen.contrastColor(palette[itemIndex]));
                graphics.fillRect(cellX + 5, startY + 5, cellSize - 10, cellSize - 10);
            }
            cellX = nextX;
        }
    }

    private static void updateSelection() {
        int index = current.getSelectedRow() * columns + selectedColumn;
        // shownRow is recorded before the early returns, so change detection tracks the row even
        // when the title is not updated.
        shownRow = current.getSelectedRow();
        switch (mode) {
            case 0:
                // An index past the named entries leaves the title and ItemSource.selected as they
                // were.
                if (index >= ItemSource.names.length) {
                    return;
                }
                ItemSource.selected = ItemSource.values[index];
                current.setTitle(ItemSource.names[index]);
                return;
            case 1:
                if (index > IconSet.getMaxIndex() + 1) {
                    return;
                }
                // Same mapping as in paintItem: position 0 is icon 36, every other position n is
                // icon n - 1.
                int iconIndex = index == 0 ? 36 : index - 1;
                current.setTitle(IconSet.getName(iconIndex));
                return;
            case 2:
                // Padding with five zeros and keeping the last six characters gives a fixed-width
                // code. Example: 0x000033 becomes "33", then "0000033", then "000033".
                String text = new StringBuffer().append("00000").append(Integer.toHexString(palette[index]).toUpperCase()).toString();
                current.setTitle(text.substring(text.length() - 6));
                break;
            default:
                break;
        }
    }

    public final int getItemHeight(int index) {
        return cellSize;
    }

    protected final int getRowCount() {
        return rowCount;
    }

    /**
     * Total used for rows and key wrapping; an unknown mode gives -1.
     */
    private static int getItemCount() {
        switch (mode) {
            case 0:
                return ItemSource.entries.length;
            case 1:
                return IconSet.getMaxIndex() + 1;
            case 2:
                return palette.length;
            default:
                return -1;
        }
    }

    public static int getSelectedIndex() {
        return current.getSelectedRow() * columns + selectedColumn;
    }

    /**
     * Linear search; a colour not in the palette returns 0, the same index as black.
     */
    public static int findPaletteIndex(int color) {
        for (int index = 0; index < palette.length; index++) {
            if (color == palette[index]) {
                return index;
            }
        }
        return 0;
    }

    protected final void prepareRow(int row, ElementState state) {}

    /**
     * LEFT and RIGHT wrap across rows and around the grid; other keys change nothing but still run
     * the clamp below.
     */
    public final void handleKey(BaseScreen screen, int keyCode, int type) {
        int previous = selectedColumn;
        int row = getSelectedRow();
        switch (BaseScreen.keyAction(keyCode)) {
            case LEFT:
                if (selectedColumn != 0) {
                    selectedColumn--;
                    break;
                } else if (row != 0) {
                    selectedColumn = columns - 1;
                    row--;
                    break;
                } else {
                    // From the first cell, LEFT jumps to the last item. Example: 216 colours in 12
                    // columns gives column 215 % 12 = 11 on row 17.
                    selectedColumn = (getItemCount() - 1) % columns;
                    row = rowCount - 1;
                    break;
                }
            case RIGHT:
                if (selectedColumn < columns - 1) {
                    selectedColumn++;
                } else if (row <= rowCount) {
                    selectedColumn = 0;
                    row++;
                }
                // Stepping past the last item wraps to the first cell.
                if (selectedColumn + row * columns > getItemCount() - 1) {
                    selectedColumn = 0;
                    row = 0;
                    break;
                }
                break;
            default:
                break;
        }
        setSelectedRow(row);
        int index = selectedColumn + getSelectedRow() * columns;
        int count = getItemCount();
        // Pulls the column back onto the last real item of a partial row. Example: 100 items in 12
        // columns puts the last row's final item at column 99 % 12 = 3.
        if (index >= count) {
            selectedColumn = (count - 1) % columns;
        }
        // The caption and repaint update only when the selected cell changes.
        if (previous != selectedColumn || shownRow != getSelectedRow()) {
            repaint();
            updateSelection();
        }
    }

    /**
     * Refreshes the title whenever the grid is attached.
     */
    public final void onAttach(BaseScreen screen) {
        updateSelection();
    }

    public final void onDetach(BaseScreen screen) {
    }

    /**
     * Runs the same steps as the static initializer, rebuilding the palette in the same order.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fg");
        palette = new int[216];
        int i = 0;
        for (int r = 0; r < 256; r += 51) {
            for (int g = 0; g < 256; g += 51) {
                for (int b = 0; b < 256; b += 51) {
                    palette[i] = (r << 16) + (g << 8) + b;
                    i++;
                }
            }
        }
    }

    /**
     * Zeroes all layout and selection fields and clears current; static methods that read current
     * need a newly constructed grid after this.
     */
    public static void staticSuperCleaningRoutine() {
        columns = 0;
        rowCount = 0;
        itemSize = 0;
        cellSize = 0;
        cellOverflow = 0;
        selectedColumn = 0;
        shownRow = 0;
        itemCount = 0;
        mode = 0;
        current = null;
    }
}
