/*
 * Shows the user's next reservation as a card: shop name, start and end times split into clock and
 * date, the duration, and a live countdown to the start. getInstance packs a ReserveRoomVo into
 * the arguments, and onViewCreated reads it back and fills the binding. The countdown is a
 * Runnable that reposts itself on the Handler held in countdownHandler. onDestroyView drops that
 * Handler's pending callbacks so no tick touches views that are gone. Tapping the card opens the
 * order detail page for the reservation's order id.
 */
package com.gallarix.dynamicmodule.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallarix.dynamicmodule.databinding.ViewNextActivityContainerActivityBinding
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.network.entity.store.ReserveRoomVo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NextActivityActivityFragment : BaseViewBindingFragment() {

    lateinit var viewBinding: ViewNextActivityContainerActivityBinding

    /**
     * Null when no countdown is running; each new countdown replaces it.
     */
    private var countdownHandler: Handler? = null

    companion object {
        fun getInstance(reserveRoomVo: ReserveRoomVo): NextActivityActivityFragment {
            val bundle = Bundle()
            // This key must match the one loadPageData reads.
            bundle.putParcelable("extra_reserve_roomVo", reserveRoomVo)
            val fragment = NextActivityActivityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ViewNextActivityContainerActivityBinding.inflate(inflater, container, false)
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
        // The !! throws if the fragment was built without getInstance's argument.
        val nextActivity = arguments?.getParcelable<ReserveRoomVo>("extra_reserve_roomVo")!!
        viewBinding.apply {
            tvTitleActivity.text = nextActivity.shopName
            // Times follow yyyy-MM-dd HH:mm:ss. Index 10 to 16 gives the space plus HH:mm, 0–4 the
            // year, 5–7 the month and 8–10 the day. A string shorter than 16 characters throws.
            tvStartTimeDateActivity.text = nextActivity.startTime.substring(10, 16)
            tvStartTimeYearActivity.text = "${nextActivity.startTime.substring(0, 4)}年${nextActivity.startTime.substring(5, 7)}月${nextActivity.startTime.substring(8, 10)}日"
            tvTotalTimeActivity.text = "共${nextActivity.duration}小时"
            tvEndTimeDateActivity.text = nextActivity.endTime.substring(10, 16)
            tvEndTimeYearActivity.text = "${nextActivity.endTime.substring(0, 4)}年${nextActivity.endTime.substring(5, 7)}月${nextActivity.endTime.substring(8, 10)}日"
            startCountdownActivity(nextActivity.startTime)
            rlNextActivityContainerActivity.setOnClickListener {
                RouterMine.OrderDetailActivity(nextActivity.reserveOrderId.toString())
            }
        }
    }

    /**
     * 活动倒计时，小时数按24取模显示
     */
    private fun startCountdownActivity(reserveTime: String) {
        // On ParseException the trace is only printed, and the countdown texts keep their layout
        // values.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val futureDate = sdf.parse(reserveTime)
            val currentDate = Date()
            if (futureDate.time - currentDate.time > 0) {
                val handler = Handler()
                // Clearing the previous handler's callbacks keeps two ticking loops from writing
                // the same views.
                countdownHandler?.removeCallbacksAndMessages(null)
                countdownHandler = handler
                handler.post(object : Runnable {
                    override fun run() {
                        val time = futureDate.time
                        val nowTime = Date().time
                        if (time - nowTime > 0) {
                            val hours = time - nowTime
                            // For 93,784,000 ms left: 93784000/3600000 = 26, and 26 % 24 gives hh
                            // = 2; 93784000/60000 = 1563, and 1563 % 60 gives mm = 3;
                            // 93784000/1000 = 93784, and 93784 % 60 gives ss = 4. Whole days are
                            // dropped.
                            val hh = hours / (1000 * 60 * 60) % 24
                            val mm = hours / (1000 * 60) % 60
                            val ss = hours / 1000 % 60

                            viewBinding.tvHhActivity.text = String.format("%02d", hh)
                            viewBinding.tvMmActivity.text = String.format("%02d", mm)
                            viewBinding.tvSsActivity.text = String.format("%02d", ss)
                            // Reposting every second keeps the loop alive until the start time
                            // passes.
                            handler.postDelayed(this, 1000)
                        } else {
                            // The loop ends here because nothing is reposted after the zeros are
                            // set.
                            viewBinding.tvHhActivity.text = "00"
                            viewBinding.tvMmActivity.text = "00"
                            viewBinding.tvSsActivity.text = "00"
                        }
                    }
                })
            } else {
                // The start time has already passed at load, so zeros are shown and no Handler is
                // created.
                viewBinding.tvHhActivity.text = "00"
                viewBinding.tvMmActivity.text = "00"
                viewBinding.tvSsActivity.text = "00"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
