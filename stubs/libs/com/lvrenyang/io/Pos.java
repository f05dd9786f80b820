package com.lvrenyang.io;

/**
 * Stand-in for the lvrenyang (Caysn) ESC/POS printer SDK's Pos (not served by Maven Central):
 * the receipt commands, written through the IO it is set to as plain text instead of ESC/POS
 * bytes. A line feed ends the line; a text's x position (in dots, 12 dots a character of the
 * standard font) becomes leading spaces; alignment, size, font style and the beeper change
 * nothing in text. Each command answers false when the link is not open.
 */
public class Pos {

    private IO io;
    /** Characters already written on the current line. */
    private int column;

    public void Set(IO io) {
        this.io = io;
    }

    public IO GetIO() {
        return io;
    }

    public boolean POS_FeedLine() {
        column = 0;
        return io.Write("\n");
    }

    public boolean POS_S_Align(int align) {
        return io.IsOpened();
    }

    public boolean POS_S_TextOut(String text, int nOrgx, int nWidthTimes, int nHeightTimes, int nFontType, int nFontStyle) {
        StringBuilder line = new StringBuilder();
        for (int i = column; i < nOrgx / 12; i++) line.append(' ');
        line.append(text);
        if (!io.Write(line.toString())) return false;
        column += line.length();
        return true;
    }

    public boolean POS_Beep(int nCount, int nMillis) {
        return io.IsOpened();
    }
}
