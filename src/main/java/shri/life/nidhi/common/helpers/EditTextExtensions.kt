package shri.life.nidhi.common.helpers

import android.text.InputFilter
import android.widget.EditText

/** Forces the field's text to upper case as the user types (and as it is set). */
fun EditText.setAllCapsAlways() {
    filters = filters + InputFilter.AllCaps()
}
