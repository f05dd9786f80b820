package shri.life.nidhi.common.helpers

/** Hears the date text a date picker wrote into its field. */
interface DateSelectedListener {
    fun onDateSelected(date: String)
}
