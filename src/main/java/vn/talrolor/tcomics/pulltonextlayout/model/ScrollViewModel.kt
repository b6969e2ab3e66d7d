/*
 * Shows a title and HTML content in a scroll view page, styles them from saved preferences, and
 * hides or shows a toolbar as the reader scrolls. onCreate builds one scroll listener. onBindView
 * looks up the views, applies text size, font and colors, shows the toolbar and registers that
 * listener. onUnBindView removes the listener and clears the view references, so setData and
 * reloadDatAt only reach views between a bind and the next unbind. The scroll position at the last
 * toolbar change is kept in oldY, which keeps its value across binds.
 */
package vn.talrolor.tcomics.pulltonextlayout.model

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import kotlin.math.abs
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.model.TypeAnimeModel
import vn.talrolor.tcomics.pulltonextlayout.PullToNextView
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity
import vn.talrolor.tcomics.pulltonextlayout.adapter.KeyFontRes

class ScrollViewModel(iscrollViewChange: IscrollViewChange) : PullToNextModel() {
    var titleTv: TextView? = null
    var contentTv: TextView? = null
    var scrollView: ScrollView? = null
    var iscrollViewChange: IscrollViewChange? = null

    init {
        this.iscrollViewChange = iscrollViewChange
    }


    var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Scroll position at which the toolbar was last hidden or shown; it only moves when the
     * listener acts.
     */
    var oldY = 0

    override fun onCreate(context: Context) {
        super.onCreate(context)
        // Hides the toolbar when scrolling down and shows it when scrolling up
        onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            var abs = 0
            scrollView?.apply {
                abs = abs(oldY - scrollY)
                // Scrolls of 100 px or less from oldY are ignored. For example, with oldY 0,
                // scrollY 80 does nothing. scrollY 150 hides the toolbar and sets oldY to 150.
                // scrollY 40 then differs by 110, so the toolbar is shown and oldY becomes 40.
                if (oldY != scrollY && abs > 100) {
                    if (scrollY > oldY) {
                        iscrollViewChange?.hideToolBar()
                    } else {
                        iscrollViewChange?.showToolBar()
                    }
                    oldY = scrollY
                }
            }
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.fragment_scrollview
    }

    override fun onBindView(position: Int, v: View, pullToNextView: PullToNextView) {
        // The casts throw if the layout lacks these ids or they are of another view type.
        scrollView = v.findViewById<View>(R.id.scrollView) as ScrollView
        contentTv = v.findViewById<View>(R.id.content) as TextView
        titleTv = v.findViewById<View>(R.id.title) as TextView


        // With no views the context is null and all preference styling below is skipped.
        val context = titleTv?.context
        if (context != null) {
            // The size preference is a TypeAnimeModel stored as JSON under the key
            // "TypeAnimeModel". A missing or empty string leaves the current sizes unchanged.
            val sharedPrefSize = Utils.getSharedPref(context, "TypeAnimeModeltypeSizeText")
            val strJsonSize = sharedPrefSize?.getString("TypeAnimeModel", "")
            val typeSize: TypeAnimeModel? = if (strJsonSize.isNullOrEmpty()) {
                null
            } else {
                val gson = Gson()
                gson.fromJson(strJsonSize, TypeAnimeModel::class.java)
            }

            if (typeSize != null) {
                // The model's title field is read as the size number, and the title gets 4 sp
                // more: a stored 18 gives 18 sp content and a 22 sp title.
                contentTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, typeSize.title.toFloat())
                titleTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, typeSize.title.toFloat().plus(4))
            }
        }

        if (context != null) {
            // The font preference uses the same JSON layout. Its url field is the key handed to
            // KeyFontRes, and only the content text gets the typeface. A null font leaves the
            // current typeface in place.
            val sharedPrefFontTest = Utils.getSharedPref(context, "TypeAnimeModeltypeFontText")
            val strJsonFonttest = sharedPrefFontTest?.getString("TypeAnimeModel", "")
            val typeSizeFont: TypeAnimeModel? = if (strJsonFonttest.isNullOrEmpty()) {
                null
            } else {
                val gson = Gson()
                gson.fromJson(strJsonFonttest, TypeAnimeModel::class.java)
            }

            if (typeSizeFont != null) {
                val font = KeyFontRes.getFont(typeSizeFont.url, context)
                if (font != null) {
                    contentTv?.setTypeface(font)
                }
            }
        }

        if (context != null) {
            // Colors are stored as plain ints and applied to the background and to both text
            // views.
            val backgroundColor = Utils.getDataSharedInt(context, "backgroundColor")
            scrollView?.setBackgroundColor(
                backgroundColor
            )

            val textColor = Utils.getDataSharedInt(context, "textColor")
            contentTv?.setTextColor(textColor)
            titleTv?.setTextColor(textColor)
        }
        // Each newly bound page starts with the toolbar visible, whatever the previous page had
        // done to it.
        iscrollViewChange?.showToolBar()
        // The listener must have been built in onCreate. It stays on this view tree observer until
        // onUnBindView removes it.
        scrollView!!.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)

    }

    /**
     * Reapplies the same preferences to the bound views after a settings change, colors first,
     * then size, then font. If the views are unbound, titleTv is null and nothing is restyled.
     */
    override fun reloadDatAt() {
        val context = titleTv?.context
        if (context != null) {
            val backgroundColor = Utils.getDataSharedInt(context, "backgroundColor")
            scrollView?.setBackgroundColor(
                backgroundColor
            )

            val textColor = Utils.getDataSharedInt(context, "textColor")
            contentTv?.setTextColor(textColor)
            titleTv?.setTextColor(textColor)
        }

        if (context != null) {
            val sharedPrefSize = Utils.getSharedPref(context, "TypeAnimeModeltypeSizeText")
            val strJsonSize = sharedPrefSize?.getString("TypeAnimeModel", "")
            val typeSize: TypeAnimeModel? = if (strJsonSize.isNullOrEmpty()) {
                null
            } else {
                val gson = Gson()
                gson.fromJson(strJsonSize, TypeAnimeModel::class.java)
            }

            if (typeSize != null) {
                contentTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, typeSize.title.toFloat())
                titleTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, typeSize.title.toFloat().plus(4))
            }
        }

        if (context != null) {
            val sharedPrefFontTest = Utils.getSharedPref(context, "TypeAnimeModeltypeFontText")
            val strJsonFonttest = sharedPrefFontTest?.getString("TypeAnimeModel", "")
            val typeSizeFont: TypeAnimeModel? = if (strJsonFonttest.isNullOrEmpty()) {
                null
            } else {
                val gson = Gson()
                gson.fromJson(strJsonFonttest, TypeAnimeModel::class.java)
            }

            if (typeSizeFont != null) {
                val font = KeyFontRes.getFont(typeSizeFont.url, context)
                if (font != null) {
                    contentTv?.setTypeface(font)
                }
            }
        }
        (context as? ReadsTextActivity)?.hideProgressBarText()
    }

    override fun onResumeView(position: Int, view: View, pullToNextView: PullToNextView) {
        super.onResumeView(position, view, pullToNextView)
        // Moves the view up by one page height when the page is resumed.
        scrollView?.pageScroll(View.FOCUS_UP)
    }

    override fun onUnBindView(position: Int, view: View, pullToNextView: PullToNextView) {
        super.onUnBindView(position, view, pullToNextView)
        // The listener has to be removed before scrollView is nulled, or it would stay attached to
        // the old view tree.
        scrollView?.viewTreeObserver?.removeOnScrollChangedListener(onScrollChangedListener)
        contentTv?.text = ""
        titleTv?.text = ""
        contentTv = null
        titleTv = null
        scrollView = null
    }

    override fun onPauseView(position: Int, view: View, pullToNextView: PullToNextView) {
        super.onPauseView(position, view, pullToNextView)
    }

    /**
     * Null or empty input becomes "". The content is parsed as HTML in legacy mode. Nothing
     * happens if the views are unbound.
     */
    fun setData(title: String?, content: String?) {
        val tittleResult = if (title.isNullOrEmpty()) {
            ""
        } else {
            title
        }

        val contentResult = if (content.isNullOrEmpty()) {
            ""
        } else {
            content
        }
        titleTv?.text = tittleResult
        contentTv?.text = HtmlCompat.fromHtml(contentResult, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
