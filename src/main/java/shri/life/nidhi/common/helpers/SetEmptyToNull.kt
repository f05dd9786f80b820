package shri.life.nidhi.common.helpers

import org.json.JSONObject

/** A value for JSONObject.put: JSON null for an empty text, so the key is still sent. */
fun setEmptyToNull(value: String?): Any {
    // Blank text such as "   " also becomes JSON null. Other text is kept untrimmed.
    return if (value == null || value.trim().isEmpty()) JSONObject.NULL else value
}
