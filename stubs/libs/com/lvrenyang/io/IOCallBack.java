package com.lvrenyang.io;

/**
 * Stand-in for the lvrenyang (Caysn) ESC/POS printer SDK's IOCallBack (not served by Maven
 * Central): what a printer link reports when it opens, fails to open, or closes.
 */
public interface IOCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
