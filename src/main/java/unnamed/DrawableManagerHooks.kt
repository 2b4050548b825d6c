/*
 * appcompat copy: the drawable manager's tint hooks (split off the R8-merged KioskPrinterManager).
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.bogoslavskiy.calrorel.kiosk.R

class DrawableManagerHooks {
    @JvmField
    var store: Any? = null
    @JvmField
    var lock: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var source: Any? = null
    @JvmField
    var host: Any? = null

    constructor() {
            this.store = intArrayOf(R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha)
            this.lock = intArrayOf(R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha)
            this.cache = intArrayOf(R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl)
            this.pending = intArrayOf(R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult)
            this.source = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
            this.host = intArrayOf(R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim)
    }

    /**
     * Maps a drawable resource id to its tint, or null when none applies. Single ids are tested
     * before the lock, source and host groups, and the first match wins.
     */
    fun getTintFor(context: Context, i: Int): ColorStateList? {
        if (i == R.drawable.abc_edit_text_material) {
            return iu1.t0(context, R.color.abc_tint_edittext)
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return iu1.t0(context, R.color.abc_tint_switch_track)
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            // State sets and colors pair by position. When the themed thumb color is stateful, the
            // first color is taken from that list for the first state set.
            val arrayOf = arrayOf(ro8.b, ro8.e, ro8.f)
            val d = ro8.d(context, R.attr.colorSwitchThumbNormal)
            val intArray2: IntArray
            if (d != null && d.isStateful()) {
                intArray2 = intArrayOf(d.getColorForState(ro8.b, 0), ro8.c(context, R.attr.colorControlActivated), d.getDefaultColor())
            } else {
                val intArray3 = intArrayOf(ro8.b(context, R.attr.colorSwitchThumbNormal), ro8.c(context, R.attr.colorControlActivated), ro8.c(context, R.attr.colorSwitchThumbNormal))
                intArray2 = intArray3
            }
            return ColorStateList(arrayOf, intArray2)
        }
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ro8.c(context, R.attr.colorButtonNormal))
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(context, 0)
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, ro8.c(context, R.attr.colorAccent))
        }
        if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
            return iu1.t0(context, R.color.abc_tint_spinner)
        }
        if (containsId(this.lock as IntArray, i)) {
            return ro8.d(context, R.attr.colorControlNormal)
        }
        if (containsId(this.source as IntArray, i)) {
            return iu1.t0(context, R.color.abc_tint_default)
        }
        if (containsId(this.host as IntArray, i)) {
            return iu1.t0(context, R.color.abc_tint_btn_checkable)
        }
        if (i == R.drawable.abc_seekbar_thumb_material) {
            return iu1.t0(context, R.color.abc_tint_seek_thumb)
        }
        return null
    }

    companion object {
        @JvmStatic
        fun containsId(ids: IntArray, id: Int): Boolean {
            for (candidate in ids) {
                if (candidate == id) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun applyTintFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            val mutate = drawable.mutate()
            val tintMode = mode ?: am.b
            val filter: PorterDuffColorFilter = synchronized(am::class.java) {
                jf7.f(color, tintMode)
            }
            mutate.setColorFilter(filter)
        }

        @JvmStatic
        fun createRatingDrawable(resourceManager: jf7, context: Context, dimensionRes: Int): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(dimensionRes)
            val drawable = resourceManager.d(context, R.drawable.abc_star_black_48dp)
            val drawable2 = resourceManager.d(context, R.drawable.abc_star_half_black_48dp)
            val backgroundDrawable: BitmapDrawable
            val progressDrawable: BitmapDrawable
            if (drawable is BitmapDrawable && drawable.intrinsicWidth == dimensionPixelSize && drawable.intrinsicHeight == dimensionPixelSize) {
                backgroundDrawable = drawable
                progressDrawable = BitmapDrawable(backgroundDrawable.bitmap)
            } else {
                val createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(createBitmap)
                drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                drawable.draw(canvas)
                backgroundDrawable = BitmapDrawable(createBitmap)
                progressDrawable = BitmapDrawable(createBitmap)
            }
            // Repeating horizontally makes the progress layer tile the star across its width.
            progressDrawable.tileModeX = Shader.TileMode.REPEAT
            val secondaryDrawable = if (drawable2 is BitmapDrawable && drawable2.intrinsicWidth == dimensionPixelSize && drawable2.intrinsicHeight == dimensionPixelSize) {
                drawable2
            } else {
                val createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas1 = Canvas(createBitmap2)
                drawable2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                drawable2.draw(canvas1)
                BitmapDrawable(createBitmap2)
            }
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundDrawable, secondaryDrawable, progressDrawable))
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        @JvmStatic
        fun createButtonTint(context: Context, baseColor: Int): ColorStateList {
            val controlHighlightColor = ro8.c(context, R.attr.colorControlHighlight)
            val buttonColor = ro8.b(context, R.attr.colorButtonNormal)
            val arrayOf = arrayOf(ro8.b, ro8.d, ro8.c, ro8.f)
            val pressedColor = j61.b(controlHighlightColor, baseColor)
            val intArray2 = intArrayOf(buttonColor, pressedColor, j61.b(controlHighlightColor, baseColor), baseColor)
            return ColorStateList(arrayOf, intArray2)
        }
    }
}
