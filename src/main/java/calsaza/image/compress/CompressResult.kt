/*
 * Holds two mutable lists of path strings, one for successes and one for exceptions.
 */
package calsaza.image.compress

import java.util.ArrayList

class CompressResult {
  var mSuccessPaths: ArrayList<String> = ArrayList()
  var mExceptionPaths: ArrayList<String> = ArrayList()
}
