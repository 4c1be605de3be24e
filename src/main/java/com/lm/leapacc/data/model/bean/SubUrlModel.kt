package com.lm.leapacc.data.model.bean

/** One subscription URL entry that HomeObserver hands to GlobalStore. */
class SubUrlModel
