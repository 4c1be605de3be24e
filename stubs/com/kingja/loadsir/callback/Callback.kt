// Stand-in for LoadSir's Callback (not served): the base type of the state callbacks App registers.
package com.kingja.loadsir.callback

abstract class Callback
