package shri.life.nidhi.common.customview

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import shri.life.nidhi.R

/**
 * An alert with an icon, a title, a message and one or two buttons; a button calls its
 * listener, if any, and closes the alert.
 */
class FancyAlertDialog private constructor(val dialog: Dialog) {

    interface FancyAlertDialogListener {
        fun OnClick()
    }

    enum class Animation { POP }

    class Builder(private val activity: Activity) {
        private var title = ""
        private var message = ""
        private var positiveBtnText = "Ok"
        private var negativeBtnText = "Cancel"
        private var hideNegativeBtn = false
        private var cancellable = true
        private var icon = 0
        private var positiveBtnBackground = 0
        private var negativeBtnBackground = 0
        private var positiveListener: FancyAlertDialogListener? = null
        private var negativeListener: FancyAlertDialogListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setPositiveBtnText(text: String) = apply { positiveBtnText = text }
        fun setNegativeBtnText(text: String) = apply { negativeBtnText = text }
        fun setHideNegativeBtn(hide: Boolean) = apply { hideNegativeBtn = hide }
        fun setAnimation(animation: Animation) = this
        fun isCancellable(cancellable: Boolean) = apply { this.cancellable = cancellable }
        fun setIcon(icon: Int) = apply { this.icon = icon }
        fun setPositiveBtnBackground(color: Int) = apply { positiveBtnBackground = color }
        fun setNegativeBtnBackground(color: Int) = apply { negativeBtnBackground = color }
        fun OnPositiveClicked(listener: FancyAlertDialogListener) = apply { positiveListener = listener }
        fun OnNegativeClicked(listener: FancyAlertDialogListener) = apply { negativeListener = listener }

        fun build(): FancyAlertDialog {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.fancyalertdialog)
            dialog.setCancelable(cancellable)
            dialog.findViewById<TextView>(R.id.txtTitle).text = title
            dialog.findViewById<TextView>(R.id.txtMessage).text = message
            if (icon != 0) dialog.findViewById<ImageView>(R.id.imgIcon).setImageResource(icon)
            button(dialog, R.id.btnPositive, positiveBtnText, positiveBtnBackground, positiveListener)
            val negative = button(dialog, R.id.btnNegative, negativeBtnText, negativeBtnBackground, negativeListener)
            if (hideNegativeBtn) negative.visibility = View.GONE
            dialog.show()
            return FancyAlertDialog(dialog)
        }

        private fun button(dialog: Dialog, id: Int, text: String, color: Int, listener: FancyAlertDialogListener?): Button {
            val button = dialog.findViewById<Button>(id)
            button.text = text
            if (color != 0) button.setBackgroundColor(ContextCompat.getColor(activity, color))
            button.setOnClickListener {
                listener?.OnClick()
                dialog.dismiss()
            }
            return button
        }
    }
}
