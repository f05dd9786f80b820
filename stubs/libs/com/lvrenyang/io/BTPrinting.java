package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the lvrenyang (Caysn) ESC/POS printer SDK's BTPrinting (not served by Maven
 * Central), a Bluetooth printer link. There is no printer here: Open "connects" to the Bluetooth
 * address it is given (it fails when the device has no Bluetooth or the address is not one) and
 * everything sent over the link is appended, as plain text, to the receipt file
 * {@code <app files dir>/bt-printer/<address with ':' as '-'>.txt}
 * (e.g. files/bt-printer/00-11-22-33-44-55.txt), until Close.
 */
public class BTPrinting extends IO {

    private IOCallBack callBack;
    private OutputStream out;

    public void SetCallBack(IOCallBack callBack) {
        this.callBack = callBack;
    }

    /** The receipt file of a printer address, under the app's files directory. */
    public static File ReceiptFile(Context context, String address) {
        return new File(new File(context.getFilesDir(), "bt-printer"), address.replace(':', '-') + ".txt");
    }

    public synchronized boolean Open(String btAddress, Context context) {
        boolean opened = false;
        if (out == null && BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.checkBluetoothAddress(btAddress)) {
            try {
                File file = ReceiptFile(context, btAddress);
                file.getParentFile().mkdirs();
                out = new FileOutputStream(file, true);
                opened = true;
            } catch (IOException e) {
                out = null;
            }
        }
        if (callBack != null) {
            if (opened) callBack.OnOpen();
            else callBack.OnOpenFailed();
        }
        return opened;
    }

    public synchronized void Close() {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
        if (callBack != null) callBack.OnClose();
    }

    @Override
    public synchronized boolean IsOpened() {
        return out != null;
    }

    @Override
    public synchronized boolean Write(String text) {
        if (out == null) return false;
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
