package shri.life.nidhi.common.helpers

/** Hears which row of a list the user chose (a KYC document's "Edit"). */
interface CustomItemSelectListener {
    fun onItemSelect(position: Int)
}
