/* Stand-in for the MSA OAID SDK's native library (libmsaoaidsec.so), which can't be had:
   empty, so that AdHelper.initOaidLibrary's System.loadLibrary("msaoaidsec") loads. */
