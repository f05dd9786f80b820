package com.lvrenyang.io;

/**
 * Stand-in for the lvrenyang (Caysn) ESC/POS printer SDK's IO (not served by Maven Central): a
 * link to a printer that Pos writes through.
 */
public abstract class IO {

    public abstract boolean IsOpened();

    /** Sends text to the printer; false when the link is not open. */
    public abstract boolean Write(String text);
}
