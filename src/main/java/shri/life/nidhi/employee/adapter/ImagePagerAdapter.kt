/*
 * Supplies a ViewPager with three fixed banner pages, each an inflated image_pager_item showing a
 * bundled drawable. instantiateItem adds the page to the container and returns the page view
 * itself as the page key. isViewFromObject compares against that key and destroyItem removes it. A
 * private helper can open a cancelable dialog that loads an image from a string source with
 * Picasso.
 */
package shri.life.nidhi.employee.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.squareup.picasso.Picasso

import java.util.ArrayList

import shri.life.nidhi.R
import shri.life.nidhi.common.customview.TouchImageView
import shri.life.nidhi.common.models.Banner

class ImagePagerAdapter (var mContext: Context, var mResources: ArrayList<Banner>) : PagerAdapter() {

    var mLayoutInflater: LayoutInflater
    lateinit var dialogImage: Dialog

    init {
        this.mLayoutInflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }


    /**
     * The key is the page view, so this is an identity check, and the cast throws if the page root
     * is not a ConstraintLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

    override fun getCount(): Int {
        // Fixed at three to match the branches in instantiateItem, regardless of the size of
        // mResources.
        return 3
    }



    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflater.inflate(R.layout.image_pager_item, container, false)

        val imageView = itemView!!
                .findViewById<View>(kdg.india.nidhi.app.R.id.img) as ImageView

        // Pages always show the bundled banner drawables
        if (position == 0){
            // Position 0 shows b3, 1 shows b1 and any later position shows b2.
            imageView.setImageResource(R.drawable.b3)
        }else if (position == 1){
            imageView.setImageResource(R.drawable.b1)
        }else{
            imageView.setImageResource(R.drawable.b2)
        }


        // The page was inflated with attachToRoot false, so it must be added to the container
        // here.
        container.addView(itemView)

        imageView.setOnClickListener {
        }

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }

    private fun showImageDialog(resource: String) {

        dialogImage = Dialog(mContext)
        dialogImage.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogImage.setContentView(R.layout.dialog_image)
        dialogImage.setCancelable(true)

        val image = dialogImage.findViewById<View>(R.id.image) as TouchImageView

        // Picasso loads asynchronously, and the placeholder shows while loading and replaces a
        // failed load.
        Picasso.get().load(resource).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(image)

        dialogImage.show()
    }
}
