/*
 * Supplies a ViewPager with one page per map in the list. Each page is inflated from row_pager,
 * and Glide loads the map's "image" value into its ImageView. The page view itself is returned as
 * the page key, so isViewFromObject matches by identity and destroyItem removes that same view.
 */
package app.pager

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.mellatix.islamicwallpapers.R

import java.util.ArrayList
import java.util.HashMap

// Pager adapter that inflates one page per entry and loads the entry's "image" into it
class ImagePagerAdapter(private val context: Context, private val images: ArrayList<HashMap<String,String>>) : PagerAdapter() {
    override fun getCount(): Int = images.size

    override fun instantiateItem(container: View, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false because the addView call below attaches it; otherwise
        // the view would already have a parent.
        val itemView = inflater.inflate(R.layout.row_pager, container as ViewGroup, false)
        val imgDisplay: ImageView = itemView.findViewById<View>(R.id.imgviewphotos) as ImageView

        Glide.with(context).load(images[position]["image"]).into(imgDisplay)
        (container as ViewPager).addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = (container as ViewPager).removeView(`object` as RelativeLayout)
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
