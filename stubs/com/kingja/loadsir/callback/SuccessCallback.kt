// Stand-in for LoadSir's SuccessCallback (not served): the state meaning "content loaded".
package com.kingja.loadsir.callback

class SuccessCallback : Callback()
