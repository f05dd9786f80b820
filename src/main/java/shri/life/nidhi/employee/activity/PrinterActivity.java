/*
 * Connects to a Bluetooth receipt printer and prints one receipt built from the PrintData passed
 * in the starting intent. onCreate binds Pos to BTPrinting and registers the activity as its
 * callback, switches Bluetooth on, and a second later either opens the printer address saved under
 * "printer_mac_address" or starts discovery, which lists found devices as buttons. Opening,
 * printing and closing run as tasks on the executor, and BTPrinting reports back through OnOpen,
 * OnOpenFailed and OnClose, which move their UI work to the main thread. A successful open queues
 * TaskPrint, which picks a layout from the "type" extra and then shows a success dialog or a retry
 * dialog. The saved address carries over between launches: tapping a device writes it and the next
 * startup reads it.
 */
package shri.life.nidhi.employee.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.IOCallBack;
import com.lvrenyang.io.Pos;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import shri.life.nidhi.R;
import shri.life.nidhi.application.MyApplication;
import shri.life.nidhi.common.customview.FancyAlertDialog;
import shri.life.nidhi.common.helpers.GpsUtils;
import shri.life.nidhi.common.helpers.SharedPreferenceUtility;
import shri.life.nidhi.common.models.PrintData;
import shri.life.nidhi.common.models.User;
import shri.life.nidhi.printer.AppStart;

public class PrinterActivity extends AppCompatActivity implements IOCallBack {
    private TextView txtStatus;
    private ProgressBar progressBarSearchStatus;
    /**
     * Log tag, used only when the bonded devices are listed in getPairedDevices.
     */
    private static String TAG = "PrinterActivity";
    private LinearLayout linearlayoutdevices;
    /**
     * Set in getPairedDevices and read by searchNewDevice. A null value there means the device has
     * no Bluetooth adapter, so the activity closes.
     */
    BluetoothAdapter adapter;
    /**
     * The empty instance is replaced in onCreate by the caller's data. The print methods read it
     * later on an executor thread, after the open succeeds.
     */
    PrintData printData = new PrintData();
    /**
     * Null until the first search. initBroadcast replaces it on every search, and uninitBroadcast
     * unregisters it only when it is set.
     */
    private BroadcastReceiver broadcastReceiver = null;
    private IntentFilter intentFilter = null;
    /**
     * Runs every blocking printer call (open, print, close) off the main thread. onDestroy queues
     * the close and then shuts the executor down.
     */
    ExecutorService es = Executors.newScheduledThreadPool(30);
    /**
     * Sends print commands through mBt once onCreate has bound the two with Set.
     */
    Pos mPos = new Pos();
    /**
     * Owns the Bluetooth link to the printer. Because onCreate sets its callback, open and close
     * results come back to this activity.
     */
    BTPrinting mBt = new BTPrinting();
    /**
     * Chooses the receipt layout in TaskPrint. The strings it checks are RD, DDS, FD, MIS, SHARE,
     * SAVING and LOAN. Any other value prints nothing and leads to the failure dialog.
     */
    private String type="";

    /**
     * Sets up the views and the printer objects, then hands the connection step to
     * getPairedDevices after a fixed one-second delay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);

        // The listener only logs, so the GPS state has no effect on connecting or printing.
        new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                Log.e("lota","ghjj");
            }
        });
        txtStatus = findViewById(kdg.india.nidhi.app.R.id.txtStatus);
        type = getIntent().getStringExtra("type");
        TextView txtTitle = findViewById(kdg.india.nidhi.app.R.id.txtTitle);
        txtTitle.setText("Print Receipt");
        MyApplication.Companion.setStatusBarLight(this);

        linearlayoutdevices = (LinearLayout) PrinterActivity.this.findViewById(R.id.linearlayoutdevices);
        progressBarSearchStatus = PrinterActivity.this.findViewById(R.id.progressBarSearchStatus);

        // Every receipt field printed later comes from this object. It is read once here and never
        // refreshed.
        printData = (PrintData) getIntent().getSerializableExtra("printData");

        // Pos must be bound to the transport before any TaskPrint writes. The callback must be set
        // before any TaskOpen runs, or OnOpen and OnOpenFailed would not reach this activity.
        mPos.Set(mBt);
        mBt.SetCallBack(PrinterActivity.this);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // Only an adapter that exists but is turned off gets switched on. With no adapter and no
        // saved address, searchNewDevice later finishes the activity.
        if (null != adapter && !adapter.isEnabled()) {
            adapter.enable();
        }

        // Give the adapter a moment to come up before querying devices
        Handler handler=new Handler(Looper.getMainLooper());
        // The runnable is posted to the main looper, so getPairedDevices can update txtStatus and
        // the device list directly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPairedDevices();
            }
        },1000);
    }

    /**
     * Stores the default adapter in the field for searchNewDevice and logs the bonded devices. The
     * bonded list does not affect which path is taken: a saved printer address is opened directly,
     * and without one a discovery search starts.
     */
    private void getPairedDevices() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = adapter == null ? null : adapter.getBondedDevices();

        if (pairedDevices != null && pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Log.e(TAG, device.getName() + "___" + device.getAddress());
            }
        }

        // The default "" means no printer has been chosen yet. TextUtils.isEmpty treats null and
        // an empty string the same, so both lead to a search.
        final String address = SharedPreferenceUtility.Companion.getInstance().get("printer_mac_address", "");
        if (!TextUtils.isEmpty(address)) {
            txtStatus.setText("Connecting...");
            // Opening blocks, so it runs on the executor. The result arrives later in OnOpen or
            // OnOpenFailed, not as a return value.
            es.submit(new TaskOpen(mBt, address, PrinterActivity.this));
        } else {
            searchNewDevice();
        }
    }

    /**
     * Registers the receiver before starting discovery so the discovery-started broadcast is
     * caught. Stopping any scan still running and clearing the list first means the new scan
     * starts fresh, with no buttons left over from an earlier search.
     */
    private void searchNewDevice() {
        txtStatus.setText("Searching...");
        initBroadcast();
        // With no adapter there is nothing to search, so the activity closes. onDestroy then
        // unregisters the receiver that was registered just above.
        if (adapter == null) {
            finish();
            return;
        }
        adapter.cancelDiscovery();
        linearlayoutdevices.removeAllViews();
        adapter.startDiscovery();
    }


    private void initBroadcast() {
        // A new search replaces the receiver of an earlier one.
        uninitBroadcast();
        // A receiver registered through registerReceiver is called on the main thread, so it can
        // add and change views directly.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Read for every action, but only the device-found action carries a device, so the
                // null check happens only in that branch.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    if (null == device) return;
                    final String address = device.getAddress();
                    String name = device.getName();
                    // A device with no name, or whose name is just its address, is labelled "BT",
                    // so the button reads "BT: " followed by the address.
                    if (null == name) {
                        name = "BT";
                    } else if (name.equals(address)) {
                        name = "BT";
                    }
                    final Button btn = new Button(context);
                    btn.setText(name + ": " + address);

                    // Skip devices that are already listed
                    for (int i = 0; i < linearlayoutdevices.getChildCount(); ++i) {
                        Button btnTemp = (Button) linearlayoutdevices.getChildAt(i);
                        // Labels include the address, so two printers with the same name still get
                        // separate buttons, while repeated found broadcasts for one device add
                        // nothing.
                        if (btnTemp.getText().equals(btn.getText())) {
                            return;
                        }
                    }

                    btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    // Disables every button so a second tap cannot start a parallel open. It then
                    // saves the address before the result is known and opens it on the executor.
                    // If the open fails, OnOpenFailed enables the buttons again, and the address
                    // stays saved for the next launch.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            linearlayoutdevices.setEnabled(false);
                            for (int i = 0; i < linearlayoutdevices.getChildCount(); ++i) {
                                Button btn = (Button) linearlayoutdevices.getChildAt(i);
                                btn.setEnabled(false);
                            }

                            SharedPreferenceUtility.Companion.getInstance().save("printer_mac_address", address);
                            es.submit(new TaskOpen(mBt, address, PrinterActivity.this));
                        }
                    });
                    // Drawable alpha runs from 0 to 255, so 100 makes the button background partly
                    // transparent.
                    btn.getBackground().setAlpha(100);
                    linearlayoutdevices.addView(btn);

                } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    // The progress bar spins while discovery runs and stops at the finished
                    // broadcast, whether or not any device was found.
                    progressBarSearchStatus.setIndeterminate(true);
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    progressBarSearchStatus.setIndeterminate(false);
                }
            }
        };


        // Only these three actions reach onReceive. Its branches match them one for one.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * The open ran on an executor thread, so the UI changes are posted to the main thread. The
     * device buttons stay disabled while printing, and the print job goes back to the executor
     * because it writes over the Bluetooth link.
     */
    @Override
    public void OnOpen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txtStatus.setText("Connected");
                linearlayoutdevices.setEnabled(false);
                for (int i = 0; i < linearlayoutdevices.getChildCount(); ++i) {
                    Button btn = (Button) linearlayoutdevices.getChildAt(i);
                    btn.setEnabled(false);
                }
                es.submit(new TaskPrint(mPos));
            }
        });
    }

    /**
     * The saved or tapped printer could not be reached. The buttons are enabled again and a fresh
     * discovery starts, so a stale saved address falls back to picking a device.
     */
    @Override
    public void OnOpenFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PrinterActivity.this, "Connection Failed", Toast.LENGTH_SHORT).show();
                txtStatus.setText("Not Connected");
                linearlayoutdevices.setEnabled(true);
                for (int i = 0; i < linearlayoutdevices.getChildCount(); ++i) {
                    Button btn = (Button) linearlayoutdevices.getChildAt(i);
                    btn.setEnabled(true);
                }
                searchNewDevice();
            }
        });
    }

    /**
     * Enables the device buttons again so another printer can be chosen. The status text is left
     * as it was.
     */
    @Override
    public void OnClose() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                linearlayoutdevices.setEnabled(true);
                for (int i = 0; i < linearlayoutdevices.getChildCount(); ++i) {
                    Button btn = (Button) linearlayoutdevices.getChildAt(i);
                    btn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Guards against the case where no search ever registered a receiver. The field is not cleared
     * here, and initBroadcast replaces it right after calling this.
     */
    private void uninitBroadcast() {
        if (null != broadcastReceiver) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed before the close is queued, so no discovery broadcast can reach
        // the views of a finished activity.
        uninitBroadcast();
        // The Bluetooth close is queued on the executor so the blocking call does not run on the
        // main thread during teardown; the executor's threads end once it has run.
        es.submit(new TaskClose(mBt));
        es.shutdown();
    }

    /**
     * Prints one receipt with the Pos it was given, then reports on the main thread. Each print
     * method checks that the link is open before writing. Each returns whether the link is still
     * open after the last write, and that is the only success signal. Retry queues a fresh
     * TaskPrint on the same Pos without reopening, so a retry after the link dropped fails again
     * at that first check.
     */
    public class TaskPrint implements Runnable {
        Pos pos = null;

        public TaskPrint(Pos pos) {
            this.pos = pos;
        }

        public void run() {
            boolean bPrintResult = false;
            // RD and DDS share one layout, and FD and MIS share another. Every layout gets the
            // same AppStart settings. A type matching none of the branches leaves the result
            // false.
            if ((type.equals("RD"))||(type.equals("DDS"))) {
                bPrintResult = PrintRDDDSReceipt(AppStart.nPrintWidth, AppStart.bCutter, AppStart.bDrawer, AppStart.bBeeper, AppStart.nPrintCount, AppStart.nCompressMethod);
            } else if ((type.equals("FD"))||(type.equals("MIS"))){
                bPrintResult= PrintFDMISReceipt(AppStart.nPrintWidth, AppStart.bCutter, AppStart.bDrawer, AppStart.bBeeper, AppStart.nPrintCount, AppStart.nCompressMethod);

            } else if (type.equals("SHARE")) {
                bPrintResult = PrintShareReceipt(AppStart.nPrintWidth, AppStart.bCutter, AppStart.bDrawer, AppStart.bBeeper, AppStart.nPrintCount, AppStart.nCompressMethod);

            } else if (type.equals("SAVING")) {
                bPrintResult = PrintSBReceipt(AppStart.nPrintWidth, AppStart.bCutter, AppStart.bDrawer, AppStart.bBeeper, AppStart.nPrintCount, AppStart.nCompressMethod);

            } else if (type.equals("LOAN")) {
                bPrintResult = PrintLoanReceipt(AppStart.nPrintWidth, AppStart.bCutter, AppStart.bDrawer, AppStart.bBeeper, AppStart.nPrintCount, AppStart.nCompressMethod);
            }
            final boolean isSuccess = bPrintResult;
            pos.GetIO().IsOpened();
            runOnUiThread(new Runnable() {
                public void run() {
                    // Success: tapping Ok closes the activity. Failure: Cancel closes it, and
                    // Retry prints again without closing.
                    if (isSuccess) {
                        MyApplication.Companion.singleActionWarningAlert(PrinterActivity.this, "Receipt is printed successfully", "Print", "Ok", R.drawable.ic_circle_success, R.color.fancyColorSuccess, new FancyAlertDialog.FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        });


                    } else {

                        MyApplication.Companion.doubleActionWarningAlert(PrinterActivity.this, "Could not print receipt", "Print", "Cancel", "Retry", new FancyAlertDialog.FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        }, new FancyAlertDialog.FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                es.submit(new TaskPrint(mPos));
                            }
                        });

                    }

                }
            });
        }

        /**
         * Receipt for the RD and DDS types. It has a company header, the receipt number and
         * payment date, account and plan lines, the amount breakdown, the employee code and a
         * signature footer. Unlike the other layouts, it chooses the installment amount from the
         * plan type and splits the total into pay amount and late fee.
         */
        public boolean PrintRDDDSReceipt(int nPrintWidth, boolean bCutter, boolean bDrawer, boolean bBeeper, int nPrintCount, int nCompressMethod) {
            Gson json = new Gson();
            // The employee record is the JSON saved under "emplo_data". Only its employee code is
            // printed, near the end of the receipt.
            User emp_item = json.fromJson(SharedPreferenceUtility.Companion.getInstance().get("emplo_data", ""), User.class);
            String installmentAmt="";
            // A plan type of exactly "FIXED" shows the renewal amount as the installment. Any
            // other plan type shows the transaction amount.
            if(printData.getPlanType().equals("FIXED")){
                installmentAmt= printData.getRdRenewalAmount();
            }else {
                installmentAmt= printData.getTransactionAmount();

            }

            // Checked before any printer command, so nothing is sent over a link that is already
            // closed. The caller then shows the retry dialog.
            if (!pos.GetIO().IsOpened()) {

                Log.e("XXXX", "Not opened");
                return false;
            }

            pos.POS_FeedLine();
            // Alignment set by POS_S_Align stays in force until the next call, so one call covers
            // every line printed after it.
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getProjectName(), 0, 0, 1, 0, 256);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getAddress(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Contact: " + printData.getCompanyInfo().getPhone(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(0);
            // Headings and values come in pairs of lines. Each pair writes two texts before its
            // feed, so the payment date shares a line with the receipt number.
            pos.POS_S_TextOut("Receipt No.", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("Payment Date", 240, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut(printData.getTransactionId().toString(), 0, 0, 0, 0, 0);
            pos.POS_S_TextOut(printData.getReceiptDate(), 261, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("A/C No.: " + printData.getRdAccountNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Name: " + printData.getMemberName(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("F/H Name: " + printData.getFatherOrHusbandName(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Branch-Code: " + printData.getBranchName() + "-(" + printData.getBranchCode() + ")", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Plan Name: " + printData.getPlanName(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Plan Mode: " + printData.getPremiumtypeDesc(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("A/C Open Date: " + printData.getAccountCreatedDate(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Installment Amt.: " + installmentAmt, 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            // Pay Amt. is the total minus the late fee, for example "1050.00" - "50.00" gives
            // 1000.0 before formatting. When either is empty or not a number, the total is shown.
            String payAmt;
            try {
                payAmt = MyApplication.Companion.correctDecimalString(Double.parseDouble(printData.getPretransctionAmount())-Double.parseDouble(printData.getLateFee()));
            } catch (NumberFormatException | NullPointerException e) {
                payAmt = printData.getPretransctionAmount();
            }
            pos.POS_S_TextOut("Pay Amt.: "+ payAmt, 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            // The late fee is printed as given, while Pay Amt. above is computed. With valid
            // numbers, Pay Amt. plus Late Fee matches the Total Amt. printed next.
            pos.POS_S_TextOut("Late Fee: " + printData.getLateFee(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Total Amt.: " + printData.getPretransctionAmount(), 0, 0, 0, 0, 8);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Next Install. Date: " + printData.getNextDueDate(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            // The total deposited amount comes straight from the data object. Nothing here
            // recalculates it from this payment.
            pos.POS_S_TextOut("Total Deposit Amt.: " + printData.getTotalDepositedAmt(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Employee No.: " + emp_item.getEmployeeCode(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(2);
            pos.POS_S_TextOut("Signature", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("THANK YOU", 0, 0, 1, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            // The printer beeps only when the AppStart setting asks for it. The other settings
            // passed in are not read by this layout.
            if (bBeeper) pos.POS_Beep(1, 5);

            // Checking the link again after every write turns a connection lost mid-receipt into a
            // failure result and the retry dialog.
            return pos.GetIO().IsOpened();
        }

        /**
         * Receipt for the FD and MIS types. It prints the transaction date rather than the receipt
         * date, and one deposited amount instead of an installment breakdown. The RD account
         * number appears under both the A/C No. and Account No. labels.
         */
        public boolean PrintFDMISReceipt(int nPrintWidth, boolean bCutter, boolean bDrawer, boolean bBeeper, int nPrintCount, int nCompressMethod) {
            Gson json = new Gson();
            User emp_item = json.fromJson(SharedPreferenceUtility.Companion.getInstance().get("emplo_data", ""), User.class);

            // Same guard as the other layouts: a closed link returns false before anything is
            // written.
            if (!pos.GetIO().IsOpened()) {

                Log.e("XXXX", "Not opened");
                return false;
            }

            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getProjectName(), 0, 0, 1, 0, 256);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getAddress(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Contact: " + printData.getCompanyInfo().getPhone(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("Receipt No.", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("Payment Date", 240, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut(printData.getTransactionId().toString(), 0, 0, 0, 0, 0);
            pos.POS_S_TextOut(printData.getTransactionDate(), 261, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("A/C No.: " + printData.getRdAccountNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Name: " + printData.getMemberName(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Account No.: " + printData.getRdAccountNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Member No.: " + printData.getMemberNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            // The deposited amount is the raw pre-transaction amount, printed with the same final
            // text argument as the other layouts' total lines.
            pos.POS_S_TextOut("Deposited Amt.: " + printData.getPretransctionAmount(), 0, 0, 0, 0, 8);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Employee Code: " + emp_item.getEmployeeCode(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(2);
            pos.POS_S_TextOut("Signature", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("THANK YOU", 0, 0, 1, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            if (bBeeper) pos.POS_Beep(1, 5);

            return pos.GetIO().IsOpened();
        }

        /**
         * Receipt for the SAVING type. It follows the FD/MIS layout, but the account number comes
         * from getAccountNo and a balance line follows the deposited amount.
         */
        public boolean PrintSBReceipt(int nPrintWidth, boolean bCutter, boolean bDrawer, boolean bBeeper, int nPrintCount, int nCompressMethod) {
            Gson json = new Gson();
            User emp_item = json.fromJson(SharedPreferenceUtility.Companion.getInstance().get("emplo_data", ""), User.class);

            if (!pos.GetIO().IsOpened()) {

                Log.e("XXXX", "Not opened");
                return false;
            }

            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getProjectName(), 0, 0, 1, 0, 256);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getAddress(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Contact: " + printData.getCompanyInfo().getPhone(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("Receipt No.", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("Payment Date", 240, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut(printData.getTransactionId().toString(), 0, 0, 0, 0, 0);
            pos.POS_S_TextOut(printData.getTransactionDate(), 261, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("A/C No.: " + printData.getAccountNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Name: " + printData.getMemberName(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Account No.: " + printData.getAccountNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Member No.: " + printData.getMemberNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Deposited Amt.: " + printData.getPretransctionAmount(), 0, 0, 0, 0, 8);
            pos.POS_FeedLine();
            // The balance is printed as supplied by the caller. Nothing here adds the deposited
            // amount to it.
            pos.POS_S_TextOut("Balance: " + printData.getSbBalance(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Employee Code: " + emp_item.getEmployeeCode(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(2);
            pos.POS_S_TextOut("Signature", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("THANK YOU", 0, 0, 1, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            if (bBeeper) pos.POS_Beep(1, 5);

            return pos.GetIO().IsOpened();
        }

        /**
         * Receipt for the SHARE type. After the header it prints the member number twice, then the
         * share count, the value per share, a processing fee taken from the admission-fee field,
         * the share fee and the deposited amount.
         */
        public boolean PrintShareReceipt(int nPrintWidth, boolean bCutter, boolean bDrawer, boolean bBeeper, int nPrintCount, int nCompressMethod) {
            Gson json = new Gson();
            User emp_item = json.fromJson(SharedPreferenceUtility.Companion.getInstance().get("emplo_data", ""), User.class);

            if (!pos.GetIO().IsOpened()) {

                Log.e("XXXX", "Not opened");
                return false;
            }

            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getProjectName(), 0, 0, 1, 0, 256);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getAddress(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Contact: " + printData.getCompanyInfo().getPhone(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("Receipt No.", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("Payment Date", 240, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut(printData.getTransactionId().toString(), 0, 0, 0, 0, 0);
            pos.POS_S_TextOut(printData.getTransactionDate(), 261, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("Member No.: " + printData.getMemberNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Name: " + printData.getMemberName(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Member No.: " + printData.getMemberNo(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Share Count: " + printData.getNoOfShare(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Per Share Value: " + printData.getPerShareValue(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            // The label reads Processing Fee, but the value comes from getAdmissionFee.
            pos.POS_S_TextOut("Processing Fee: " + printData.getAdmissionFee(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Share Fee: " + printData.getShareFee(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Deposited Amt.: " + printData.getPretransctionAmount(), 0, 0, 0, 0, 8);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Employee Code: " + emp_item.getEmployeeCode(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(2);
            pos.POS_S_TextOut("Signature", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("THANK YOU", 0, 0, 1, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            if (bBeeper) pos.POS_Beep(1, 5);

            return pos.GetIO().IsOpened();
        }

        /**
         * Receipt for the LOAN type. Like RD/DDS it prints the receipt date, then the loan number,
         * member name, EMI amount, late fee and total. Unlike RD/DDS, it does not derive a
         * separate pay amount.
         */
        public boolean PrintLoanReceipt(int nPrintWidth, boolean bCutter, boolean bDrawer, boolean bBeeper, int nPrintCount, int nCompressMethod) {
            Gson json = new Gson();
            User emp_item = json.fromJson(SharedPreferenceUtility.Companion.getInstance().get("emplo_data", ""), User.class);

            if (!pos.GetIO().IsOpened()) {

                Log.e("XXXX", "Not opened");
                return false;
            }

            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getProjectName(), 0, 0, 1, 0, 256);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(printData.getCompanyInfo().getAddress(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Contact: " + printData.getCompanyInfo().getPhone(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("Receipt No.", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("Payment Date", 240, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut(printData.getTransactionId().toString(), 0, 0, 0, 0, 0);
            pos.POS_S_TextOut(printData.getReceiptDate(), 261, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("Loan No.: " + printData.getLoanNumber(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Member Name: " + printData.getMemberName(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("EMI Amt.: " + printData.getEmiAmount(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Late Fee: " + printData.getLateFee(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            // The total is the raw pre-transaction amount, shown alongside the EMI and late fee
            // without any arithmetic.
            pos.POS_S_TextOut("Total Amt.: " + printData.getPretransctionAmount(), 0, 0, 0, 0, 8);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Employee Code: " + emp_item.getEmployeeCode(), 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(2);
            pos.POS_S_TextOut("Signature", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("THANK YOU", 0, 0, 1, 0, 0);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            if (bBeeper) pos.POS_Beep(1, 5);

            return pos.GetIO().IsOpened();
        }
    }

    /**
     * Holds what BTPrinting.Open needs, so the blocking connect can run on the executor. The
     * outcome comes back through the activity's IOCallBack methods.
     */
    public class TaskOpen implements Runnable {
        BTPrinting bt = null;
        String address = null;
        Context context = null;

        public TaskOpen(BTPrinting bt, String address, Context context) {
            this.bt = bt;
            this.address = address;
            this.context = context;
        }

        public void run() {
            // The context passed in is the activity itself, because both call sites hand over
            // PrinterActivity.this.
            bt.Open(this.address, this.context);
        }
    }

    /**
     * Closes the Bluetooth link on the executor. onDestroy queues it just before shutting the
     * executor down.
     */
    public class TaskClose implements Runnable {
        BTPrinting bt = null;

        public TaskClose(BTPrinting bt) {
            this.bt = bt;
        }

        public void run() {
            bt.Close();
        }
    }

}
