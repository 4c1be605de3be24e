package com.lm.leapacc.data.model.bean

/** The private line state HomeObserver shows: channel 1 is Premium, any other Basic. */
data class PrivateModel(val channel: Int)
