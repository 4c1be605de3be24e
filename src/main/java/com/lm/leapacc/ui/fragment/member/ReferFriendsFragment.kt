/*
 * Referral screen that asks the user view model for a status refresh in initData and fills the
 * referral fields of its state view model from the result. On an error it shows a message whose
 * positive action repeats the refresh.
 */
package com.lm.leapacc.ui.fragment.member

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showFragmentMessage
import com.lm.leapacc.databinding.FragmentReferFriendsBinding
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.ReferFriendsViewModel
import app.ui.helper.BindingVariables
import app.user.session.AppSettings

class ReferFriendsFragment : BaseFragment<ReferFriendsViewModel, FragmentReferFriendsBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it is a separate instance from the one
     * SettingsFragment holds of the same type.
     */
    val userViewModel: RqRegisterLoginViewModel by viewModels()

    inner class ReferFriendsClickProxy {
    }

    override fun layoutId() = R.layout.fragment_refer_friends

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            bindingVariables = BindingVariables
            vm = mViewModel
            click = ReferFriendsClickProxy()
        }
        setToolbarTitleRes(R.string.refer_friends)
    }

    override fun createObserver() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // rather than when the fragment is.
        userViewModel.userResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState,
                { user ->
                    mViewModel.run {
                        // Each field falls back to zero or an empty link when the user has no
                        // referral data (the link with its {rfid}/{uid} placeholders filled in),
                        // so the screen never shows stale values from a previous
                        // load.
                        referralCount.set(user.refer?.referredCount ?: 0)
                        // rewardAmount takes the days already earned and pendingReward the days
                        // granted per referral, both as doubles.
                        rewardAmount.set(user.refer?.earnedDays ?: 0.0)
                        pendingReward.set(user.refer?.daysPerRefer ?: 0.0)
                        // referPath may be null here; replaceTemplate receives it as is.
                        referralLink.set(AppSettings.replaceTemplate(user.refer?.referPath))
                    }
                },
                {
                    // Retrying refreshes the user again
                    showFragmentMessage(
                        "updateUser:${it.errCode}-${it.errorMsg}",
                        positiveAction = {
                            userViewModel.updateUserStatus()
                        }
                    )
                }
            )
        })
    }

    override fun initData() {
        // Starts the first load; the result arrives through the userResult observer set up in
        // createObserver.
        userViewModel.updateUserStatus()
    }

}
