/*
 * Runs delay probes through one shared SpeedTestManager, and on each run's end ranks the results
 * by delay. It prepends Optimal, Streaming and Gaming entries derived from the fastest suitable
 * location, stores the list in MMKV and publishes it on appViewModel.testSpeedResult. The three
 * label fields are shared state: the no-argument startTest refreshes them from the loaded
 * catalogue, and each later sort stamps them onto the prepended entries.
 */
package com.lm.leapacc.vpn.testSpeed

import android.text.TextUtils
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.lm.leapacc.R
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.app.ext.appScope
import com.lm.leapacc.app.util.GsonUtil
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.localbean.TestSpeedResult
import com.tencent.mmkv.MMKV
import app.user.session.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import speedtest.SpeedTestManager
import java.util.Locale

class TestSpeedUtils {

    companion object {
        /**
         * These defaults stay in use until startTest() reads labels from the loaded locations.
         */
        var optimalLabel = "Optimal"
        var streamingLabel = "Streaming"
        var gamingLabel = "Gaming"

        /**
         * The manager is created on first use and then reused, so every run shares it and each
         * start replaces the previous end listener.
         */
        private val manager = lazy {
            SpeedTestManager(SpeedTestCallback())
        }

        fun getManager(): SpeedTestManager {
            return manager.value
        }

        // Probes only the given locations and sorts them as a full test does.
        fun startTest(locations: List<LocationModel>) {
            getManager().setEndListener { sortLocationModelList(it) }
            getManager().start(locations)
        }

        //排序和添加另外3个节点
        fun sortLocationModelList(locationList: List<LocationModel>?) {
            // Null or empty results leave the stored and published list unchanged.
            if (locationList.isNullOrEmpty()) return
            val mutList = arrayListOf<LocationModel>()
            // sortedWith is stable, so locations with equal delay keys keep their input order.
            val sortedList = locationList.sortedWith(DelayComparator())
            mutList.addAll(sortedList)

            // Each pick is a copy, so the sorted location itself keeps its fields; when
            // AppSettings.isNotExpired() is true, the fastest location is chosen.
            var optimalModel = if (AppSettings.isNotExpired()) {
                val model = mutList.get(0).copy()
                model.categoryName = "Optimal"
                model.locationName = ""
                model.l_info_location = " "
                model
            } else {
                // Non-VIP users get the fastest trial location, or the fastest one when none is a
                // trial location.
                val model = (mutList.firstOrNull { it.trial } ?: mutList[0]).copy()
                model.categoryName = "Auto"
                model.locationName = ""
                model.l_info_location = getAppString(R.string.t_auto_optimal)
                model
            }

            val currentCountry = Locale.getDefault().country
            val isChina = currentCountry == "CN"

            // 中国地区优化连接
            if (isChina) {
                // With a CN default locale, the first location in delay order whose order exceeds
                // 2 and whose host starts with "hk-" replaces the optimal pick; if none matches,
                // the earlier pick stays.
                val cnModel = mutList.firstOrNull {
                    val order = it.order
                    val h = it.host
                    order > 2 && h.startsWith("hk-")
                }
                if (cnModel != null) {
                    val model = cnModel.copy()
                    model.categoryName = if (AppSettings.isNotExpired()) "Optimal" else "Auto"
                    model.locationName = ""
                    model.l_info_location = if (AppSettings.isNotExpired()) " " else getAppString(R.string.t_auto_optimal)
                    optimalModel = model
                }
            }
            // In the CN case Streaming and Gaming copy the optimal pick, otherwise the fastest
            // location; their names and info are overwritten below.
            val streamingModel = if (isChina) {
                optimalModel.copy()
            } else {
                mutList[0].copy()
            }
            streamingModel.categoryName = "Streaming"
            streamingModel.locationName = ""
            streamingModel.l_info_location = getAppString(R.string.t_streaming_optimal)
            val gameModel = if (isChina) {
                optimalModel.copy()
            } else {
                mutList[0].copy()
            }
            gameModel.categoryName = "Gaming"
            gameModel.locationName = ""
            gameModel.l_info_location = getAppString(R.string.t_gaming_optimal)
            // Labels are set after the copies are made, so each entry carries its own label.
            optimalModel.categoryNameCn = optimalLabel
            streamingModel.categoryNameCn = streamingLabel
            gameModel.categoryNameCn = gamingLabel

            // Inserting each entry at index 0 leaves the final order Optimal, Streaming, Gaming,
            // then the sorted locations.
            mutList.add(0, gameModel)
            mutList.add(0, streamingModel)
            mutList.add(0, optimalModel)

            //去掉optimal节点
            mutList.removeAll { it.host == "optimal" }
            val sortResult = TestSpeedResult(
                System.currentTimeMillis(), mutList
            )
            // 异步保存，返回后再进行更新
            appScope(this).launch(Dispatchers.Main) {
                MMKV.mmkvWithID("leap_vpn").encode("key_location_list_sort", sortResult.toJson())
                appViewModel.testSpeedResult.setValue(sortResult)
            }
        }

        fun getAppString(id:Int):String{
            return appContext.getString(id)
        }

        fun startTest() {
            // The second lambda is empty, so a failed catalogue load starts no test.
            appViewModel.getVirtualLocationsCompletion({
                val tempLocationList = arrayListOf<LocationModel>()
                it.categories.forEach { category ->
                    tempLocationList.addAll(category.locations)
                }

                // Labels are refreshed only when there are more than three locations, and they are
                // read from the first three entries in category order.
                if (tempLocationList.size > 3) {
                    optimalLabel = tempLocationList[0].categoryNameCn
                    streamingLabel = tempLocationList[1].categoryNameCn
                    gamingLabel = tempLocationList[2].categoryNameCn
                }

                val result = MMKV.mmkvWithID("leap_vpn").decodeString("key_location_list_sort")
                // A missing or empty stored string yields null; otherwise the saved result is
                // parsed from JSON.
                val sortedList: TestSpeedResult? = if (TextUtils.isEmpty(result) || result.isNullOrEmpty()) {
                    null
                } else {
                    GsonUtil.fromJson(result, TestSpeedResult::class.java)
                }
                sortedList?.locations?.isEmpty()

                logd(64.toString())
                // 测速结束后排序并保存结果
                getManager().setEndListener { resultList ->
                    logd("测速结果 结束========")
                    sortLocationModelList(resultList)
                }
                // Probes the whole flattened list; the ranked result arrives through the listener
                // set just above.
                getManager().start(tempLocationList)
            }, {
            })
        }
    }
}
