package shri.life.nidhi.printer;

/**
 * The receipt printer's settings that PrinterActivity passes to each receipt: print width in dots
 * (384 for a 58 mm printer), cutter, cash drawer, beeper, copies and compression.
 */
public class AppStart {
    /**
     * Static fields: a value set here holds for every later receipt until the process ends.
     */
    public static int nPrintWidth = 384;
    public static boolean bCutter = false;
    public static boolean bDrawer = false;
    public static boolean bBeeper = true;
    public static int nPrintCount = 1;
    public static int nCompressMethod = 0;
}
