/*
 * Puts NoticeViewModel into the multibound ViewModel map under its own class. A lookup of that map
 * by NoticeViewModel::class then yields NoticeViewModel's own binding.
 */
package com.obmenix.ma.android.dagger.notice

import androidx.lifecycle.ViewModel

import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.ma.android.notices.NoticeViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface NoticeFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(NoticeViewModel::class)
    fun bindNoticeViewModel(noticeViewModel: NoticeViewModel): ViewModel
}
