package shri.life.nidhi.common.helpers

/** Hears the "&key=value" filter chosen in the Pay & View filter dialog. */
interface PolicyFilterSelectListener {
    /**
     * filter comes in the same "&key=value" form, ready to join other query parameters.
     */
    fun onFilterSelect(filter: String)
}
