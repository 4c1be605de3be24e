package com.lm.leapacc.data.model.localbean

import android.graphics.drawable.Drawable

// 应用信息实体类
data class AppInfo(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable,
    val isSystemApp: Boolean,
    var isSelected: Int
)
