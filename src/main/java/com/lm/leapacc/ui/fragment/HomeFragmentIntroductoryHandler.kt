package com.lm.leapacc.ui.fragment

import com.lm.leapacc.data.model.bean.HostListModel

class HomeFragmentIntroductoryHandler(private val fragment: HomeFragment) : (HostListModel) -> Unit {
    // Handle the result of retrieving the host list
    override fun invoke(hostList: HostListModel) {
        // Only the first introductory entry's end time is used; null when the list is missing or
        // empty.
        fragment.mViewModel.expiredAt.set(hostList.introductory?.firstOrNull()?.endTime)
    }
}
