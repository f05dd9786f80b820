/*
 * Lists KYC documents by their description, with a view link and an edit link on each row. The
 * view link opens a dialog that loads the document image from AppConstants.URL_PREFIX_DOC joined
 * with the item's documentFilePath. The edit link passes the row position to the
 * CustomItemSelectListener supplied by the caller. Rows are recycled through a ViewHolder kept in
 * the view tag, and getCount uses kycDocList rather than the base adapter's own storage.
 */
package shri.life.nidhi.employee.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList

import shri.life.nidhi.R

import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.TouchImageView
import shri.life.nidhi.common.helpers.CustomItemSelectListener
import shri.life.nidhi.common.helpers.CustomPicasso
import shri.life.nidhi.common.models.KYCDoc

class KycDocAdapter(context: Context, id: Int, list: ArrayList<KYCDoc>, val listener: CustomItemSelectListener) :
    ArrayAdapter<KYCDoc>(context, id) {
    /**
     * This is cast to Activity when the view dialog opens, so the adapter must be built with an
     * Activity context.
     */
    var mContext: Context = context
    val resId: Int = id
    val kycDocList: ArrayList<KYCDoc> = list

    class ViewHolder {
        internal var txtName: TextView? = null
        internal var txtEdit: TextView? = null
        internal var txtView: TextView? = null
    }

    @SuppressLint("SetTextI18n", "ViewHolder")
    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {
        var convertView = itemView
        val holder: ViewHolder

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)

            holder = ViewHolder()
            holder.txtName = convertView.findViewById(kdg.india.nidhi.app.R.id.txtName)
            holder.txtView = convertView.findViewById(R.id.txtView)
            holder.txtEdit = convertView.findViewById(R.id.txtEdit)

        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.txtName?.text = kycDocList[position].kycDetailsDesc
        // OR-ing adds underline and anti-aliasing while keeping the existing flags, so repeating
        // this on a recycled row changes nothing.
        holder.txtView?.paintFlags = holder.txtView!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        holder.txtEdit?.paintFlags = holder.txtEdit!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // Listeners are set again on every bind, so a recycled row's clicks use its current
        // position rather than the one it was first built for.
        holder.txtView?.setOnClickListener {
            val dialog = MyApplication.createDialog(mContext as Activity, R.layout.dialog_image, true)

            val imgDocument = dialog.findViewById<TouchImageView?>(R.id.image)

            Log.e("NOX", AppConstants.URL_PREFIX_DOC + kycDocList[position].documentFilePath)
            val picasso = CustomPicasso.with(mContext)
            picasso.load(AppConstants.URL_PREFIX_DOC + kycDocList[position].documentFilePath)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(imgDocument)

            dialog.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        // The caller gets only the index into kycDocList and must look up the item itself.
        holder.txtEdit?.setOnClickListener {
            listener.onItemSelect(position)
        }
        // Storing the holder here lets the else branch above read it back when this row is
        // recycled.
        convertView?.tag = holder
        return convertView!!
    }

    override fun getCount(): Int {
        return kycDocList.size
    }

}
