public final class ItemTable {

    // One row an item id: gold cost of one enhancement, highest enhancement, enhance flag (1 = may
    // be enhanced).
    public static final int[][] enhanceTable = {{100, 5, 1}, {150, 3, 1}, {0, 0, 0}};

    /**
     * Indexed by item id like enhanceTable, so both need a row per id.
     */
    public static final String[] names = {"Ki\u1ebfm", "\u00c1o gi\u00e1p", "B\u00ecnh thu\u1ed1c"};
}
