package shri.life.nidhi.transfers

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import shri.life.nidhi.AppTest
import shri.life.nidhi.R
import java.util.Locale
import java.util.TimeZone

/** What the transfer screens' tests share: reading and answering the app's alerts, list rows. */
abstract class TransferTest : AppTest() {

    /** The newest alert (FancyAlertDialog) still showing, or null. */
    fun alert(): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.txtMessage) != null }

    /**
     * Null when no alert is showing.
     */
    fun alertText(): String? = alert()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    /** Taps the alert's button with that label ("Yes" of a question is its left, negative button). */
    fun tap(label: String) {
        // Throws when no alert is showing or no visible button carries the label, so a wrong label
        // fails the test.
        val dialog = alert()!!
        listOf(R.id.btnPositive, R.id.btnNegative).map { dialog.findViewById<Button>(it) }
            .first { it.visibility == View.VISIBLE && it.text == label }.performClick()
    }

    /** The newest showing dialog that has the given view (the screens' own dialogs). */
    fun dialogWith(id: Int): Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    /** A freshly bound row of the list, with its listeners set. */
    fun row(list: ListView, position: Int): View = list.adapter.getView(position, null, list)

    /**
     * Zero when the list has no adapter yet.
     */
    fun ListView.count() = adapter?.count ?: 0

    /** Runs the block with the device's zone and locale set as given, then puts the old ones back. */
    fun <T> onDevice(zone: String, locale: Locale, block: () -> T): T {
        val (oldZone, oldLocale) = TimeZone.getDefault() to Locale.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        Locale.setDefault(locale)
        try {
            return block()
        } finally {
            // Restored even when the block throws, so a failing test cannot leave its zone and
            // locale to the next one.
            TimeZone.setDefault(oldZone)
            Locale.setDefault(oldLocale)
        }
    }
}
