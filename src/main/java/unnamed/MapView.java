/*
 * Displays a tile map as a scrollable, clickable widget and trades map data with
 * GameCommand.server through GameCommand messages. readValue loads the widget's settings, then a
 * layout file that fixes the sector size and the cell positions of each lane, then an optional
 * single sector; writeValue writes the same settings back. In sector mode, a paint requests each
 * sector the first time it needs it, and the sector is stored when the reply arrives; otherwise
 * one Quad holds the whole map. handle routes every event: paints draw the visible sectors lane by
 * lane, presses and moves steer a cursor that snaps to the nearest cell, and clicks send the
 * cursor cell as a selection. Scrolling is staged in pendingScrollX/Y and takes effect at the next
 * paint or drag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * One instance serves one map: the cell layout, sectorWidth/sectorHeight and the lane arrays
 * belong to each instance, while every image and sprite is static and shared by all instances.
 */
public final class MapView extends AbstractWidget implements StreamableValue, CommandHandler {

    private static boolean initialized;

    // Map geometry / sectors
    private boolean sectorMode = false;
    /**
     * Read and written with the same 32768 offset as sectorCols and sectorRows.
     */
    private int originX = 0;
    private int originY = 0;
    /**
     * In sector mode these wrap sector coordinates in paintTiles; in both modes they limit the
     * cursor to sectorWidth * sectorCols - 1 columns and the matching rows.
     */
    private int sectorCols; // количество секторов по горизонтали
    private int sectorRows; // количество секторов по вертикали

    // Map identifiers / callbacks
    private String mapName; // имя файла исходных данных
    /**
     * Target of every command this view sends to GameCommand.server: sector requests, selections
     * and quadrant changes.
     */
    private int mapTarget;
    /**
     * Action code of events that carry server replies; each such event, valid or not, lowers the
     * client's busy count by one.
     */
    private int replyAction;
    /**
     * Action code of the per-sector request sent from paintTiles, whose parameter is the packed
     * sector key.
     */
    private int sectorRequest;
    private int extraRef;
    /**
     * Action code sent on a click, with the cursor cell as a Point.
     */
    private int selectAction;
    /**
     * While NONE, a cursor that finds no cell nearby just stays where it moved; otherwise it jumps
     * toward a neighbouring quadrant and this action reports which one.
     */
    private int quadrantAction = EventType.NONE;

    // Lanes (layers): cells [lanes][cells]
    private KeyMapping[][] cells = new KeyMapping[4][];

    /**
     * Replaced whole by a Quad reply, or one cell at a time by a DataBlock reply; it stays null
     * until one arrives or readValue finds one in its stream.
     */
    private Quad currentSector = null; // non-sector mode

    /**
     * Keyed by an IntValue holding the column index plus the row index shifted left 16, both
     * already wrapped into the map's sector grid.
     */
    private Hashtable sectors = new Hashtable(); // sector mode

    /**
     * Keys already requested from the server and not yet answered; they keep paintTiles from
     * sending the same request on every frame.
     */
    private Hashtable pendingSectors = new Hashtable();

    // Geometry / rendering math
    private int sectorWidth = -1; // width of sector in cells
    /**
     * Both stay -1 until readTiles reads a layout; the sector and cell arithmetic in painting and
     * cursor handling divides by them.
     */
    private int sectorHeight = -1; // height of sector in cells
    /**
     * Filled from versions 0 and 2 of the layout file, one entry per cell of a sector, indexed
     * [row][column].
     */
    private Rgb[][] tileFlags = null;
    /**
     * Each cell is 1 << tileShift = 16 pixels square; every conversion between cells and pixels
     * shifts by this.
     */
    private int tileShift = 4;
    private int tileSize = 1 << tileShift;

    // Static cached images
    private static ImageBox cellMark;
    private static ImageBox cursorBack;
    private static ImageBox cursorFront;
    private static ImageBox cursorImage;
    /**
     * Indexed by DataBlock.tile; slot 0 is never filled, so tile 0 paints no sprite.
     */
    private static TileSprite[] tileSprites;
    private static ImageBox[] waypointImages;
    private static ImageBox[] towerImages;
    private static ImageBox[] gearImages;

    /**
     * Its elapsed time picks the gear frame shown while the client is busy.
     */
    private static Stopwatch gearClock;
    // Progress bar images
    private static Placement[] progressBars;

    private static int[][][] sectorCache;
    private static int cacheLimit;

    // Runtime/visual state
    private int pixelWidth; // ~ viewCols << tileShift
    private int pixelHeight;
    /**
     * Cells that fit the widget plus one, so a partly visible cell at the edge is counted;
     * updateViewport recomputes them.
     */
    private int viewCols;
    private int viewRows;
    /**
     * Applied scroll in pixels, which shifts every event into map coordinates; it changes only at
     * a paint, on a press that jumps quadrants, on a drag, or when the view's size in cells
     * changes.
     */
    private int scrollX = 0;
    private int scrollY = 0;
    /**
     * Scroll waiting to be applied; moves and drags set it, and the next PAINT copies it into
     * scrollX/scrollY.
     */
    private int pendingScrollX;
    private int pendingScrollY;
    /**
     * Lower bounds set on LAYOUT and never above 0; the upper bound is 0, and both apply only
     * outside sector mode.
     */
    private int minScrollX; // clamp
    private int minScrollY;

    // Cursor (map position in cells)
    private int cursorX = 8;
    /**
     * Absolute cell coordinates across all sectors; setSectorSize resets both to the middle of
     * sector 0.
     */
    private int cursorY = 8;

    private static int[] dirtyTiles;

    private static int lastX;
    private static int lastY;

    private boolean flagUnused = false;

    private static Object lastSource;

    /**
     * Paint time stamps; paintTiles advances every lane by the milliseconds between two paints, so
     * the first paint covers the time since construction.
     */
    private long lastTime = System.currentTimeMillis();

    // previous time when we updated lanes
    private long previousTime;

    static {
        CalraRel.classLoaded("cw");
        initialized = false;
        gearImages = new ImageBox[]{new ImageBox("Style/Gears/a1.png"), new ImageBox("Style/Gears/a2.png")};

        gearClock = new Stopwatch();
        // One bar style per Durability.barStyle value, each pairing an image with the two colours
        // used for the fill and outline of the progress strip.
        progressBars = new Placement[]{
                new Placement(new ImageBox("Map/Progress0.png"), (0xFF00), (0xAA00)),
                new Placement(new ImageBox("Map/Progress1.png"), (0xFF), (0xAA)),
                new Placement(new ImageBox("Map/Progress2.png"), (0xFF0000), (0xAA0000))};

        sectorCache = new int[4][][];
        cacheLimit = 64;

        cellMark = new ImageBox("Map/bX.png");
        cursorBack = new ImageBox("Map/bXX.png");
        cursorFront = new ImageBox("Map/bXXX.png");
        cursorImage = new ImageBox("Map/bXXXX.png");

        // Sprites for tile values 1 to 84; a tile of 85 or more indexes past the array, and the
        // exception ends the paint and is logged by handle.
        tileSprites = new TileSprite[85];
        for (int i = 1; i < 85; i++) {
            tileSprites[i] = new TileSprite("!Map/b" + i + ".png");
        }

        waypointImages = new ImageBox[4];
        for (int i = 1; i < 4; i++) {
            waypointImages[i] = new ImageBox("Map/w" + i + ".png");
        }

        towerImages = new ImageBox[5];
        for (int i = 1; i < 5; i++) {
            towerImages[i] = new ImageBox("Map/Tower" + i + ".png");
        }

        dirtyTiles = null;
        lastX = -1;
        lastY = -1;

        lastSource = null;
    }

    public final String toString() {
        return "CLASS{40}";
    }

    public MapView(Node node) {
        super(node);
        resetAlignPercentX();
        resetAlignPercentY();
    }

    public MapView() {
        this(FrameType.STYLE_1);
    }

    /**
     * Gives a remainder that is never negative for a positive divisor, so cells and sectors left
     * of or above 0 still map into range: positiveMod(-5, 16) is -5 plus 16, giving 11. A zero
     * divisor throws ArithmeticException.
     */
    private static int positiveMod(int dividend, int divisor) {
        int r;
        if ((r = dividend % divisor) < 0) {
            r += divisor;
        }
        return r;
    }

    /**
     * Advances every loaded lane's timers, then draws the cells of each sector that overlaps
     * columns startCol..endCol and rows startRow..endRow, requesting sectors not yet loaded.
     * Coordinates are in cells of the whole map, and handle has already shifted the canvas into
     * map pixels.
     */
    private void paintTiles(GameCommand event, ClipCanvas canvas, int startCol, int endCol, int startRow, int endRow) {
        previousTime = lastTime;
        lastTime = System.currentTimeMillis();
        int delta = (int) (lastTime - previousTime);

        // The first sector is rounded down, so a view scrolled past the map's left or top edge in
        // sector mode starts with the sector before 0, as it shows there.
        int sectorX = (startCol - positiveMod(startCol, sectorWidth)) / sectorWidth;
        // startCol is reused as the lane counter below, so sectorX must be computed first; with
        // startCol -5 and sectorWidth 16, positiveMod gives 11 and (-5 - 11) / 16 is -1. In sector
        // mode every stored sector advances, whether on screen or not.
        if (sectorMode) {
            Enumeration e = sectors.elements();
            while (e.hasMoreElements()) {
                Quad quad = (Quad) e.nextElement();
                startCol = 0;
                while (startCol < 4) {
                    quad.lanes[startCol].advance(delta);
                    startCol++;
                }
            }
        } else if (currentSector != null) {
            startCol = 0;
            while (startCol < 4) {
                currentSector.lanes[startCol].advance(delta);
                startCol++;
            }
        }
        // startRow 3 and endRow 40 with sectorHeight 16 give sector rows 0 through 2.
        int sectorY = (startRow - positiveMod(startRow, sectorHeight)) / sectorHeight;
        int sectorXLast = endCol / sectorWidth;
        int sectorYLast = endRow / sectorHeight;


        for (int i = sectorY; i <= sectorYLast; i++) {
            for (int j = sectorX; j <= sectorXLast; j++) {
                // -1 in both offsets means the cursor lies in another sector, so no cell matches
                // it.
                int cursorOffsetX = -1, cursorOffsetY = -1;

                if (cursorX / sectorWidth == j && cursorY / sectorHeight == i) {
                    cursorOffsetX = positiveMod(cursorX, sectorWidth);
                    cursorOffsetY = positiveMod(cursorY, sectorHeight);
                }
                // The wrapped indices choose which sector's data to draw, while the unwrapped i
                // and j place it, so in sector mode the map repeats: with sectorCols 3, column -1
                // draws sector 2 to the left of sector 0.
                int sectorIndexX = positiveMod(j, sectorCols);
                int sectorIndexY = positiveMod(i, sectorRows);
                Quad sector;
                if (!sectorMode) {
                    // The one sector of a map out of sector mode lies at its origin only.
                    sector = i == 0 && j == 0 ? currentSector : null;
                } else {
                    // Wrapped column in the low 16 bits and wrapped row above them; column 2, row
                    // 1 gives 65538.
                    IntValue key = new IntValue(sectorIndexX + (sectorIndexY << 16));

                    // A missing sector is requested once and left blank; later frames skip the
                    // request until the reply removes its key from pendingSectors.
                    if ((sector = (Quad) sectors.get(key)) == null && !pendingSectors.containsKey(key)) {
                        pendingSectors.put(key, new Boolean(true));
                        GameCommand.server.handle(new GameCommand(mapTarget, sectorRequest, key));
                    }
                }
                if (sector != null) {
                    // A 32 pixel margin to the left, to the right and below lets cells whose
                    // anchor lies just outside the clip still be drawn where their sprite overlaps
                    // it.
                    int clipLeftPx = canvas.getClipX() - 32;
                    int clipRightPx = clipLeftPx + canvas.getClipWidth() + 64;
                    int clipTopPx = canvas.getClipY();
                    int clipBottomPx = clipTopPx + canvas.getClipHeight() + 32;


                    // Lanes are drawn from 3 down to 0, so lane 3, the ground lane, is painted
                    // first and lies under the others; within a lane, the row-then-column order
                    // from readTiles paints later rows over earlier ones.
                    int k = cells.length - 1;
                    while (k >= 0) {
                        if (cells[k] != null) {
                            Lane lane = sector.lanes[k];
                            int count = cells[k].length;

                            int l = 0;
                            while (l < count) {
                                KeyMapping mapping = cells[k][l];

                                // mapping.index is the cell's position in the file; it survives
                                // the sort and picks the matching DataBlock.
                                DataBlock block = lane.cells[mapping.index];

                                // Tiles 60 through 69 are drawn only in sectors whose enabled flag
                                // is set; every other tile is drawn regardless.
                                if (sector.enabled || (60 > block.tile || block.tile > 69)) {
                                    // Map pixel position of the cell is the sector origin plus the
                                    // cell offset, times 16, with 16 added to y; j 1, sectorWidth
                                    // 20 and column 3 give x = (20 + 3) * 16 = 368.
                                    int screenX = (j * sectorWidth + mapping.column) << tileShift;
                                    int screenY = ((i * sectorHeight + mapping.row) << tileShift) + 16;


                                    if (clipLeftPx < screenX && screenX < clipRightPx && clipTopPx < screenY && screenY < clipBottomPx) {
                                        // The cell mark is drawn before the tile, and only on
                                        // lanes whose visible flag is set.
                                        if (lane.visible) {
                                            canvas.drawSpriteAnchored(cellMark, screenX, screenY);
                                        }

                                        TileSprite sprite = tileSprites[block.tile];
                                        // The cursor cell gets a back image, then the tile, then a
                                        // front image over it; tiles 47 and 48 never get these.
                                        if (cursorOffsetX == mapping.column && cursorOffsetY == mapping.row && block.tile != 47 && block.tile != 48) {
                                            canvas.drawSpriteAnchored(cursorBack, screenX, screenY);

                                            if (sprite != null) {
                                                sprite.drawImage(canvas, screenX, screenY);
                                            }
                                            canvas.drawSpriteAnchored(cursorFront, screenX, screenY);
                                        } else {
                                            if (sprite != null) {
                                                sprite.drawImage(canvas, screenX, screenY);
                                            }
                                        }

                                        Durability durability;
                                        if ((durability = block.timer) != null) {
                                            Placement bar = progressBars[durability.barStyle];
                                            canvas.drawSpriteAnchored(bar.image, screenX, screenY - 16);
                                            // The fill width scales from 0 to 40 pixels with
                                            // elapsed over duration, so 30 of 120 gives 10; a
                                            // duration of 0 throws, and the catch in handle logs
                                            // it.
                                            int barWidth = 40 * durability.elapsed / durability.duration;
                                            canvas.setColor(bar.fillColor);
                                            // The strip is 40 pixels wide, centred on the cell and
                                            // 59 pixels above its anchor; fill and outline share
                                            // the same width.
                                            canvas.fillRect(screenX - 20, screenY - 59, barWidth, 4);
                                            canvas.setColor(bar.frameColor);
                                            canvas.drawRect(screenX - 20, screenY - 59, barWidth, 4);
                                        }

                                        Fieldset fieldset;
                                        // Only the DataBlock under the cursor shows its Fieldset:
                                        // it is sent LAYOUT, then placed at x and y shifted by the
                                        // current scroll, one pixel right and one up, then sent
                                        // UPDATE and PAINT, in that order.
                                        if (cursorOffsetX == mapping.column && cursorOffsetY == mapping.row && (fieldset = block.info) != null) {
                                            fieldset.handle(new GameCommand(event.component, EventType.VIEW, EventType.LAYOUT, null));
                                            fieldset.x = -scrollX + x + 1;
                                            fieldset.y = -scrollY + y - 1;
                                            fieldset.handle(new GameCommand(event.component, EventType.INPUT, EventType.UPDATE, null));
                                            fieldset.handle(new GameCommand(event.component, EventType.SCREEN, EventType.PAINT, canvas));
                                        }
                                    }
                                }
                                l++;
                            }
                        }
                        k--;
                    }
                }
            }
        }
    }

    /**
     * Recomputes the view size in cells after width and height change, first raising each to at
     * least one cell. With width 100, 100 >>> 4 is 6, plus 1 gives 7 columns and pixelWidth 112.
     * Only a change in cell count recentres the scroll on the cursor, so repaints at a steady size
     * keep the user's scroll.
     */
    private void updateViewport() {
        int newViewCols, newViewRows;
        if (width < tileSize) {
            width = tileSize;
        }
        if (height < tileSize) {
            height = tileSize;
        }
        newViewCols = (width >>> tileShift) + 1;
        newViewRows = (height >>> tileShift) + 1;

        if (viewCols != newViewCols || viewRows != newViewRows) {
            viewCols = newViewCols;
            viewRows = newViewRows;
            pixelWidth = viewCols << tileShift;
            pixelHeight = viewRows << tileShift;
            // Centres the cursor cell: with width 100 and cursorX 8, scrollX is 50 - 128 + 4 =
            // -74; MOVE recentres with the same 4 and 2 pixel nudges.
            scrollX = pendingScrollX = (width >> 1) - (cursorX << tileShift) + 4;
            scrollY = pendingScrollY = (height >> 1) - (cursorY << tileShift) + 2;
        }
    }

    /**
     * Fixes the cell size of every sector, allocates one Rgb per cell and puts the cursor in the
     * middle of sector 0; an exception here is logged and leaves the sizes already set.
     */
    private void setSectorSize(int cols, int rows) {
        try {
            sectorWidth = cols;
            sectorHeight = rows;
            tileFlags = new Rgb[rows][cols];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    tileFlags[i][j] = new Rgb();
                }
            }
            cursorX = sectorWidth >> 1;
            cursorY = sectorHeight >> 1;
        } catch (Exception e) {
            ErrorLog.log(this, e, "MemMap");
        }
    }

    /**
     * The ground lane's file name is mapName with "3" appended; a leading '!' becomes '/'. Lane 3
     * is hidden before loading, and a load failure is logged and leaves it hidden.
     */
    private void loadGroundLane(Quad quad) {
        String path = mapName + "3";
        try {
            quad.lanes[3].visible = false;
            if (path.charAt(0) == '!') {
                path = "/" + path.substring(1);
            }
            InputStream stream = ResourceLoader.openResource(path);

            DataInput input = new DataInput(stream, (byte) 18);

            short length;
            // The count is a signed short; zero or a negative value leaves the lane's cells as
            // they were.
            if ((length = input.readShort()) > 0) {
                byte[] data = input.readBytes(length);
                quad.lanes[3].setCells(data);
            }
            stream.close();
        } catch (Exception e) {
            ErrorLog.log(this, e, "Имя загружаемого файла: " + path);
            return;
        }
    }

    /**
     * Searches every cell of every lane for the one nearest the cursor, comparing only offsets
     * within the cursor's sector, and returns the squared distance, or 100000 when no lane has
     * cells. The cursor moves only when that distance is at most 2, that is at most one cell off
     * in each direction, and it stays in its sector. Offset (5, 7) and a cell at (6, 8) give 1 + 1
     * = 2, so it snaps; a cell at (7, 7) gives 4 and does not.
     */
    private int snapToNearestCell() {
        int sectorX = cursorX / sectorWidth;
        int sectorY = cursorY / sectorHeight;
        int offsetX = positiveMod(cursorX, sectorWidth);
        int offsetY = positiveMod(cursorY, sectorHeight);

        int minDistance = 100000;
        byte nearestColumn = (byte) 0;
        byte nearestRow = (byte) 0;
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null) {
                for (int j = 0; j < cells[i].length; j++) {
                    int distance;
                    int dx = offsetX - cells[i][j].column;

                    int dy = offsetY - cells[i][j].row;

                    // Strict less-than keeps the first of equally near cells, so lower lanes and
                    // earlier positions in the sorted order win ties.
                    if ((distance = dx * dx + dy * dy) < minDistance) {
                        minDistance = distance;
                        nearestColumn = cells[i][j].column;
                        nearestRow = cells[i][j].row;
                    }
                }
            }
        }

        if (minDistance <= 2) {
            cursorX = sectorX * sectorWidth + nearestColumn;
            cursorY = sectorY * sectorHeight + nearestRow;
        }
        return minDistance;
    }

    /**
     * Entry point for every event. Bounds are padded for the call and restored in finally; the
     * event is shifted by the scroll so its coordinates are in map pixels, and shifted back before
     * super.handle sees it. An exception inside is logged, and the event still reaches the
     * superclass.
     */
    public final synchronized void handle(GameCommand event) {
        Runnable restore = event.applyPaddedBounds(this, 4, 4, 2, 4);
        try {
            if (event.action == EventType.PAINT) {
                // A paint commits the staged scroll first, so all moves made between frames take
                // effect together at the next draw.
                scrollX = pendingScrollX;
                scrollY = pendingScrollY;
            }
            event.translate(scrollX, scrollY);
            // Server replies take three shapes: a [key, Quad] list in sector mode, or outside it a
            // [DataBlock, lane, cell] list or a whole Quad.
            if (event.action == replyAction) {
                try {
                    if (sectorMode && event.param instanceof ElementList) {
                        ElementList list = (ElementList) event.param;
                        IntValue key = (IntValue) list.getItem(0);
                        // Clearing the pending key as the sector is stored ends the wait that
                        // paintTiles set up for it.
                        pendingSectors.remove(key);
                        sectors.remove(key);
                        sectors.put(key, (Quad) list.getItem(1));
                    } else if (!sectorMode && event.param instanceof ElementList) {
                        ElementList list = (ElementList) event.param;
                        StreamableValue item;
                        if ((item = list.getItem(0)) instanceof DataBlock) {
                            IntValue laneIndex = (IntValue) list.getItem(1);
                            IntValue cellIndex = (IntValue) list.getItem(2);
                            // Replaces a single cell; currentSector must already be set, or the
                            // exception is caught and logged below.
                            currentSector.lanes[laneIndex.value].cells[cellIndex.value] = (DataBlock) item;
                        } else {
                            ErrorLog.log(this, "Неверные параметры сообщения ");
                        }
                    } else if (!sectorMode && event.param instanceof Quad) {
                        // A whole sector replaces the old one and has its ground lane loaded again
                        // from the map file.
                        currentSector = (Quad) event.param;

                        loadGroundLane(currentSector);
                    } else {
                        ErrorLog.log(this, "Неверные параметры сообщения должно быть [D_Int;D_MapSector] или D_MapSector. cParametres=" + ErrorLog.describe(event.param));
                    }
                } catch (Exception e) {
                    ErrorLog.log(this, e, "Ошибка.");
                }
                // Runs after every reply, even a malformed one, and never lets the count drop
                // below 0.
                Mine.Main.GameClient.instance.busyCount--;
                if (Mine.Main.GameClient.instance.busyCount < 0) {
                    Mine.Main.GameClient.instance.busyCount = 0;
                }
            } else if (event.action == EventType.CLICK) {
                // Clicks are ignored while any reply is outstanding; sending a selection raises
                // the owner's busy count, so the next click waits for a reply.
                if (Mine.Main.GameClient.instance.busyCount == 0) {
                    event.component.owner.busyCount++;
                    GameCommand.server.handle(new GameCommand(mapTarget, selectAction, new Point(cursorX, cursorY)));
                }
            } else if (event.action == EventType.GET_POSITION) {
                event.label = new Point(cursorX, cursorY);
            } else if (event.action == EventType.PRESS) {
                if (event.param != null) {
                    if (event.component != null) {
                        // Adding 8, half a cell, before the shift rounds the component centre to
                        // the nearest cell: centreX 100 gives 108 >> 4 = 6.
                        cursorX = (event.component.transform.centerX + 8) >> tileShift;
                        cursorY = (event.component.transform.centerY + 8) >> tileShift;
                    }
                    if (quadrantAction != EventType.NONE) {
                        // When the cursor is not near any cell, it jumps 18 columns and 9 rows
                        // toward the neighbouring map quadrant, and the quadrant index 0..3 is
                        // sent to quadrantAction.
                        if (snapToNearestCell() > 2) {
                            if (positiveMod(cursorY, sectorHeight) < sectorHeight / 2) {
                                if (positiveMod(cursorX, sectorWidth) < sectorWidth / 2) {
                                    cursorX += 18;
                                    cursorY += 9;
                                    GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(0)));
                                } else {
                                    cursorX -= 18;
                                    cursorY += 9;
                                    GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(1)));
                                }
                            } else {
                                if (positiveMod(cursorX, sectorWidth) < sectorWidth / 2) {
                                    cursorX += 18;
                                    cursorY -= 9;
                                    GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(2)));
                                } else {
                                    cursorX -= 18;
                                    cursorY -= 9;
                                    GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(3)));
                                }
                            }
                            // Both the applied and the staged scroll are set, so the view centres
                            // on the new cursor at once, here without the 4 and 2 pixel nudges
                            // used in updateViewport and MOVE.
                            scrollX = pendingScrollX = (width >> 1) - (cursorX << tileShift);
                            scrollY = pendingScrollY = (height >> 1) - (cursorY << tileShift);
                        }
                    } else {
                        snapToNearestCell();
                    }
                }
            } else if (event.action == EventType.QUERY) {
                event.label = EventType.RESULT;
            } else if (event.action == EventType.PAINT) {
                ClipCanvas canvas = (ClipCanvas) event.param;
                updateViewport();

                // A margin of cells surrounds the view: with scrollX -74, startCol is 74 / 16 - 2
                // = 2 and endCol is 2 + 7 + 4 = 13.
                int startCol = -scrollX / tileSize - 2;
                int startRow = -scrollY / tileSize - 2;
                paintTiles(event, canvas, startCol, startCol + viewCols + 4, startRow, startRow + viewRows + 4);
                // The cursor sprite is drawn after all cells, so it lies on top of them.
                canvas.drawSprite(cursorImage, cursorX << tileShift, cursorY << tileShift);

                if (Mine.Main.GameClient.instance.busyCount > 0) {
                    // The frame alternates every 225 ms; subtracting the scroll turns the widget's
                    // centre into the map coordinates the canvas now uses.
                    canvas.drawSpriteCopy(gearImages[(gearClock.getTimeSinceStart() / 225) % 2], (width / 2) - scrollX, (height / 2) - scrollY);
                }
            } else if (event.action == EventType.LAYOUT) {
                if (event.component != null) {
                    width = getAlignedWidth(event);
                    // The height loses 2 pixels from the aligned size before the view is measured
                    // in cells.
                    height = getAlignedHeight(event) - 2;
                    updateViewport();

                    // The lowest scroll shows the right and bottom edges of one sector: pixelWidth
                    // 112 and sectorWidth 20 give 112 - 320 = -208; a sector smaller than the view
                    // gives a positive value, clamped to 0, so it cannot scroll.
                    minScrollX = pixelWidth - (sectorWidth << tileShift);
                    minScrollY = pixelHeight - (sectorHeight << tileShift);
                    if (minScrollX > 0) {
                        minScrollX = 0;
                    }
                    if (minScrollY > 0) {
                        minScrollY = 0;
                    }
                } else {
                    ErrorLog.log(this, "xcP.cEB==null");
                }
            } else if (event.action == EventType.MOVE) {
                // Only the first set bit in the order 2, 1, 4, 8 counts, and each step moves the
                // cursor two columns and one row diagonally.
                if (event.param instanceof ByteFlags) {
                    ByteFlags flags = (ByteFlags) event.param;
                    byte bits = flags.bits;
                    boolean first = (bits & 1) > 0;
                    boolean second = (bits & 2) > 0;
                    boolean third = (bits & 4) > 0;
                    boolean fourth = (bits & 8) > 0;

                    if (second) {
                        cursorX += 2;
                        cursorY--;
                    } else if (first) {
                        cursorX -= 2;
                        cursorY++;
                    } else if (third) {
                        cursorX -= 2;
                        cursorY--;
                    } else if (fourth) {
                        cursorX += 2;
                        cursorY++;
                    }
                    // The cursor stops on the map's edge cells, in either mode, before it snaps to a
                    // cell.
                    int maxCursorX = sectorWidth * sectorCols - 1;
                    int maxCursorY = sectorHeight * sectorRows - 1;
                    if (cursorX < 0) {
                        cursorX = 0;
                    }
                    if (cursorY < 0) {
                        cursorY = 0;
                    }
                    if (cursorX > maxCursorX) {
                        cursorX = maxCursorX;
                    }
                    if (cursorY > maxCursorY) {
                        cursorY = maxCursorY;
                    }

                    // Makes the same quadrant jump as a press, but chooses it by the direction
                    // just taken and reports it before the cursor moves; the jumped cursor is not
                    // clamped again.
                    if (quadrantAction != EventType.NONE) {
                        if (snapToNearestCell() > 2) {
                            if (first) {
                                GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(2)));
                                cursorX += 18;
                                cursorY -= 9;
                            } else if (second) {
                                GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(1)));
                                cursorX -= 18;
                                cursorY += 9;
                            } else if (third) {
                                GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(0)));
                                cursorX += 18;
                                cursorY += 9;
                            } else if (fourth) {
                                GameCommand.server.handle(new GameCommand(mapTarget, quadrantAction, new IntValue(3)));
                                cursorX -= 18;
                                cursorY -= 9;
                            }
                        }
                    } else {
                        snapToNearestCell();
                    }
                    // Keyboard moves only stage the scroll; it takes effect at the next paint.
                    pendingScrollX = (width >> 1) - (cursorX << tileShift) + 4;
                    pendingScrollY = (height >> 1) - (cursorY << tileShift) + 2;

                } else if (event.param instanceof Point) {
                    Point offset = (Point) event.param;
                    pendingScrollX += offset.x;
                    pendingScrollY += offset.y;
                }
                // The scroll is clamped only in single-sector mode; in sector mode the map
                // wraps instead.
                if (!sectorMode) {
                    if (pendingScrollX > 0) {
                        pendingScrollX = 0;
                    }
                    if (pendingScrollY > 0) {
                        pendingScrollY = 0;
                    }

                    if (pendingScrollX < minScrollX) {
                        pendingScrollX = minScrollX;
                    }
                    if (pendingScrollY < minScrollY) {
                        pendingScrollY = minScrollY;
                    }
                }
                // A drag applies the scroll now; the event is shifted back by the old scroll and
                // forward by the new one, so the final shift at the end of handle undoes exactly
                // the new one.
                if (event.param instanceof Point) {
                    event.translate(-scrollX, -scrollY);
                    scrollX = pendingScrollX;
                    scrollY = pendingScrollY;
                    event.translate(scrollX, scrollY);
                }
                event.label = EventType.RESULT;
            }
            event.translate(-scrollX, -scrollY);
        } catch (Exception e) {
            ErrorLog.log(this, e, "Paint");
        } finally {
            restore.run();
        }
        super.handle(event);
    }

    /**
     * Field order must match writeValue. Each unsigned 16-bit value is stored as a short offset by
     * 32768, so a stored -32768 reads as 0 and 100 reads as 32868. The layout then comes from a
     * separate resource named by mapName with its first character replaced by '/', and an optional
     * sector follows in this stream.
     */
    public final void readValue(DataInput input) throws IOException {
        sectorMode = input.readBool();
        originX = input.readShort() + 32768;
        originY = input.readShort() + 32768;
        sectorCols = input.readShort() + 32768;
        sectorRows = input.readShort() + 32768;
        mapName = input.readString();
        mapTarget = input.readIntValue();
        replyAction = input.readIntValue();
        sectorRequest = input.readIntValue();
        extraRef = input.readIntValue();
        selectAction = input.readIntValue();
        quadrantAction = input.readIntValue();

        InputStream stream = ResourceLoader.openResource("/" + mapName.substring(1));
        readTiles(new DataInput(stream, (byte) 18));
        stream.close();
        // A true flag means a sector follows; its ground lane is then loaded just as for a Quad
        // reply.
        if (input.readBool()) {
            currentSector = new Quad();
            currentSector.readValue(input);

            loadGroundLane(currentSector);
        }
    }

    /**
     * Reads the layout file. Versions 0 and 2 give the sector size and a flag word per cell, and
     * version 2 first carries the superclass's own data; version 1 gives the sector size and the
     * cell positions of each lane. Any other version is logged and nothing more is read, leaving
     * the size and lanes as they were.
     */
    private void readTiles(DataInput input) throws IOException {
        byte version;
        synchronized (this) {
            char packed;
            if ((version = input.readByte()) == 0 || version == 2) {
                if (version == 2) {
                    super.readValue(input);
                }
                packed = input.readCharValue();

                // The high byte is the column count and the low byte the row count: 0x1410 gives
                // 20 columns and 16 rows.
                setSectorSize(packed >> 8, packed & 0xFF);

                int i = 0;

                while (i < sectorHeight) {
                    int j = 0;
                    while (j < sectorWidth) {

                        packed = input.readCharValue();
                        // Bits 8 to 13 go to red and bits 14 to 15 to green; the low byte of each
                        // word is not kept.
                        tileFlags[i][j].red = (byte) (packed >>> 8 & 0x3F);
                        tileFlags[i][j].green = (byte) (packed >>> 14 & 0x3);
                        j++;
                    }
                    i++;
                }
            } else if (version == 1) {
                packed = input.readCharValue();
                setSectorSize(packed >> 8, packed & 0xFF);
                int k = 0;
                while (k < 4) {
                    char count;
                    // A count of 0 leaves the lane null, and painting and snapping skip it.
                    if ((count = input.readCharValue()) != '\0') {
                        cells[k] = new KeyMapping[count];
                        int l = 0;
                        while (l < count) {
                            // Each cell word holds its column in the high byte and its row in the
                            // low byte; index records the cell's order in the file, which is the
                            // order of the lane's DataBlocks.
                            char cell = input.readCharValue();
                            byte column = (byte) (cell >>> 8);
                            byte row = (byte) cell;
                            char index = (char) l;
                            cells[k][l] = new KeyMapping(column, row, index);
                            l++;
                        }
                    } else {
                        cells[k] = null;
                    }
                    k++;
                }

                // sort the cells of each lane by row, then column
                int m = 0;

                while (m < 4) {
                    KeyMapping laneCells[];
                    if ((laneCells = cells[m]) != null) {
                        int count = laneCells.length;
                        int n = 0;
                        while (n < count) {
                            // The key orders by row first: row 2, column 5 gives 517, below row 3,
                            // column 0 at 768. Each pass swaps smaller keys into slot n, leaving
                            // there the minimum of the rest.
                            int minKey = (laneCells[n].row << 8) + laneCells[n].column;
                            int o = n + 1;
                            while (o < count) {
                                int key = (laneCells[o].row << 8) + laneCells[o].column;
                                if (key < minKey) {
                                    KeyMapping swap = laneCells[n];
                                    laneCells[n] = laneCells[o];
                                    laneCells[o] = swap;
                                    minKey = key;
                                }
                                o++;
                            }
                            n++;
                        }
                    }
                    m++;
                }
            } else {
                ErrorLog.log(this, "Неизвестная версия файла:" + version);
            }
        }
    }

    /**
     * Writes the fields in readValue's order, undoing the 32768 offset; the layout file is not
     * written, because readValue reloads it from mapName.
     */
    public final void writeValue(ObjectWriter writer) throws IOException {
        writer.writeBoolean(sectorMode);
        writer.writeShort(originX - 32768);
        writer.writeShort(originY - 32768);
        writer.writeShort(sectorCols - 32768);
        writer.writeShort(sectorRows - 32768);
        writer.writeUtf(mapName);
        writer.writeInt(mapTarget);
        writer.writeInt(replyAction);
        writer.writeInt(sectorRequest);
        writer.writeInt(extraRef);
        writer.writeInt(selectAction);
        writer.writeInt(quadrantAction);
        // The flag tells readValue whether a sector follows.
        if (currentSector != null) {
            writer.writeBoolean(true);
            currentSector.writeValue(writer);
        } else {
            writer.writeBoolean(false);
        }
    }

    /**
     * Repeats the static initializer's assignments, rebuilding every shared image and sprite; it
     * has to run after staticSuperCleaningRoutine before any MapView paints again.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cw");
        initialized = false;
        gearImages = new ImageBox[]{new ImageBox("Style/Gears/a1.png"), new ImageBox("Style/Gears/a2.png")};

        gearClock = new Stopwatch();
        progressBars = new Placement[]{
                new Placement(new ImageBox("Map/Progress0.png"), (0xFF00), (0xAA00)),
                new Placement(new ImageBox("Map/Progress1.png"), (0xFF), (0xAA)),
                new Placement(new ImageBox("Map/Progress2.png"), (0xFF0000), (0xAA0000))};

        sectorCache = new int[4][][];
        cacheLimit = 64;

        cellMark = new ImageBox("Map/bX.png");
        cursorBack = new ImageBox("Map/bXX.png");
        cursorFront = new ImageBox("Map/bXXX.png");
        cursorImage = new ImageBox("Map/bXXXX.png");

        tileSprites = new TileSprite[85];
        for (int i = 1; i < 85; i++) {
            tileSprites[i] = new TileSprite("!Map/b" + i + ".png");
        }

        waypointImages = new ImageBox[4];
        for (int i = 1; i < 4; i++) {
            waypointImages[i] = new ImageBox("Map/w" + i + ".png");
        }

        towerImages = new ImageBox[5];
        for (int i = 1; i < 5; i++) {
            towerImages[i] = new ImageBox("Map/Tower" + i + ".png");
        }

        dirtyTiles = null;
        lastX = -1;
        lastY = -1;

        lastSource = null;
    }

    /**
     * Drops the shared images, sprites and cached values this class holds statically, so drawing
     * fails until staticClinitSuperClone runs; progressBars is left as it is.
     */
    public static void staticSuperCleaningRoutine() {
        initialized = false;
        cellMark = null;
        cursorBack = null;
        cursorFront = null;
        cursorImage = null;
        tileSprites = null;
        waypointImages = null;
        towerImages = null;
        gearImages = null;
        gearClock = null;
        sectorCache = null;
        cacheLimit = 0;
        dirtyTiles = null;
        lastX = 0;
        lastY = 0;
        lastSource = null;
    }
}
