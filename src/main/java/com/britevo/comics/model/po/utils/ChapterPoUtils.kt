/*
 * Picks a chapter's list icon from three flags. Being locked outranks selection, so a locked
 * chapter that is selected still shows the lock or the VIP mark.
 */
package com.britevo.comics.model.po.utils

import androidx.annotation.DrawableRes
import com.britevo.comics.model.po.ChapterPo
import com.toonwave.toonapp.R

/**
 * The icon of a chapter in a chapter list: a locked chapter shows the VIP mark in a VIP book and
 * the lock otherwise; an unlocked one shows whether it is selected.
 */
@DrawableRes
fun ChapterPo.getIconRes(vipBook: Boolean, unlocked: Boolean, selected: Boolean): Int = when {
    !unlocked -> if (vipBook) R.drawable.ic_chapter_vip else R.drawable.ic_chapter_lock
    selected -> R.drawable.ic_selected_auto
    else -> R.drawable.ic_unselect_auto
}
