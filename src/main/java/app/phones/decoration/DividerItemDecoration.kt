/*
 * Draws a drawable divider below each visible RecyclerView child and can indent dividers between
 * rows that share a matching tag. onDrawOver walks the counted children and uses addTagSpacing to
 * shift the left edge for all but the last one. drawDivider then places the drawable just below
 * the child's bottom margin. skipLast is set only by the four-argument constructor and leaves the
 * last attached child without a divider.
 */
package app.phones.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

open class DividerItemDecoration(
  context: Context,
  @DrawableRes resId: Int,
  private var tag: String = ""
) : RecyclerView.ItemDecoration() {

  private val drawable: Drawable? = ResourcesCompat.getDrawable(context.resources, resId, null)
  private var skipLast = false

  constructor(context: Context, @DrawableRes resId: Int, @StringRes tagToCheckId: Int) : this(
    context, resId, AppHolder.getString(tagToCheckId)
  )

  constructor(context: Context, @DrawableRes resId: Int, skipLast: Boolean, @StringRes tagToCheckId: Int) : this(
    context, resId, tagToCheckId
  ) {
    this.skipLast = skipLast
  }

  fun addTagSpacing(left: Int, child: View, parent: RecyclerView, index: Int): Int {
    var l = left
    if (tag.isNotBlank() && getTag(child) is String && tag == getTag(child)) {
      // The indent applies only when the next child carries the same tag. For example, children
      // tagged A, A, B give the first divider a standard_view_margin indent and the second none.
      if (getTag(child) == getTag(parent.getChildAt(index + 1))) {
        l += AppHolder.getDimension(R.dimen.standard_view_margin).toInt()
      }
    }
    return l
  }

  open fun getTag(view: View?) = view?.tag as String?

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // draw until element before lastItem only
    val left = parent.paddingLeft
    val right = parent.width - parent.paddingRight
    val childCount = getVisibleCount(parent)
    (0 until childCount - 1).forEach {
      val child = parent.getChildAt(it)
      drawDivider(canvas, addTagSpacing(left, child, parent, it), right, child)
    }

    //draw lastItem
    if (childCount > 0) {
      // The last counted child always uses the unindented left edge.
      drawDivider(canvas, left, right, parent.getChildAt(childCount - 1))
    }
  }

  fun drawDivider(c: Canvas, left: Int, right: Int, child: View) {
    val params = child.layoutParams as RecyclerView.LayoutParams
    // A child whose bottom is 0 gets no divider.
    if (child.bottom == 0) return
    val top = child.bottom + params.bottomMargin
    // Without a drawable, the height is 0 and nothing is drawn.
    val bottom = top + (drawable?.intrinsicHeight ?: 0)
    drawable?.setBounds(left, top, right, bottom)
    drawable?.draw(c)
  }

  /**
   * For example, 5 children with skipLast give 4. The loop draws for indexes 0 to 2, and index 3
   * is drawn as the last one.
   */
  fun getVisibleCount(parent: RecyclerView) = parent.childCount.let { count -> if (skipLast && count > 0) count - 1 else count }

}
