/*
 * Shows one partner activity's title, start time and address, and counts down to its start time,
 * hiding the clickable container once that time has passed. The activity arrives in the arguments
 * bundle built by getInstance, and onViewCreated reads it and starts a Handler loop that reposts
 * itself every second. onDestroyView clears that handler's queued callbacks so the loop stops
 * writing to the binding after the view is gone.
 */
package com.gallarix.dynamicmodule.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gallarix.dynamicmodule.databinding.ViewNextActivityContainerGameBinding
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.network.entity.store.PartnerActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NextActivityGameFragment : Fragment() {
    lateinit var viewBinding: ViewNextActivityContainerGameBinding
    /**
     * Kept only so onDestroyView can cancel queued ticks; it stays null when the start time is
     * already past or fails to parse.
     */
    private var countdownHandler: Handler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ViewNextActivityContainerGameBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPageData()
    }

    override fun onDestroyView() {
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
        super.onDestroyView()
    }

    private fun loadPageData() {
        // The !! throws if the fragment was built without getInstance, because the activity must
        // be stored under this key.
        val partnerActivity: PartnerActivity = arguments?.getParcelable("extra_partner_activity")!!
        viewBinding.tvTitleGame.text = partnerActivity.title
        viewBinding.tvTimeGame.text = partnerActivity.startTime + " | " + partnerActivity.locationAddress

        // startTime must match the "yyyy-MM-dd HH:mm:ss" pattern parsed below, or the countdown
        // digits keep their layout defaults.
        startCountdown(partnerActivity.startTime)

        viewBinding.rlNextActivityContainerGame.setOnClickListener {
            RouterDynamic.GameDetailActivity("${partnerActivity.partnerId}")
        }
    }

    private fun startCountdown(startTime: String) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val parseDate = simpleDateFormat.parse(startTime)
            val nowDate = Date()
            // A start time at or before now skips the handler and goes straight to the zeroed,
            // hidden state.
            if (parseDate.time - nowDate.time > 0) {
                // Handler() binds to the current thread's looper, which is the main thread here,
                // so ticks may update views.
                val handler = Handler()
                countdownHandler = handler
                // Refreshes the countdown every second until the start time is reached
                val runnable = object : Runnable {
                    override fun run() {
                        val now = Date()
                        val intervalMillSec = parseDate.time - now.time
                        if (intervalMillSec > 0) {
                            // Hours are not wrapped at 24: 90061000 ms is 90061 s, giving hh 25,
                            // mm 1501 % 60 = 1, ss 90061 % 60 = 1.
                            val hh = intervalMillSec / 1000 / 60 / 60
                            val mm = intervalMillSec / 1000 / 60 % 60
                            val ss = intervalMillSec / 1000 % 60
                            viewBinding.tvHhGame.text = String.format("%02d", hh)
                            viewBinding.tvMmGame.text = String.format("%02d", mm)
                            viewBinding.tvSsGame.text = String.format("%02d", ss)
                            // Ticks stop only when the interval reaches zero or when onDestroyView
                            // removes the callbacks.
                            handler.postDelayed(this, 1000)
                        } else {
                            viewBinding.tvHhGame.text = "00"
                            viewBinding.tvMmGame.text = "00"
                            viewBinding.tvSsGame.text = "00"
                            viewBinding.rlNextActivityContainerGame.visibility = View.GONE
                        }
                    }
                }
                // Posting without delay fills the digits at once rather than one second later.
                handler.post(runnable)
            } else {
                viewBinding.tvHhGame.text = "00"
                viewBinding.tvMmGame.text = "00"
                viewBinding.tvSsGame.text = "00"
                viewBinding.rlNextActivityContainerGame.visibility = View.GONE
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    companion object {
        fun getInstance(partnerActivity: PartnerActivity): NextActivityGameFragment {
            val bundle = Bundle()
            bundle.putParcelable("extra_partner_activity", partnerActivity)
            return NextActivityGameFragment().apply {
                arguments = bundle
            }
        }
    }
}
