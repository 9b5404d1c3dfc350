package calsaza.image.compress

internal class ImagePath(path: String){

  var path: String

  var name: String? = null

  var type: String? = null

  init {
    this.path = path
    val dotPos = this.path.lastIndexOf(".")
    val slashPos = this.path.lastIndexOf("/")
    // The name is read only when both a dot and a slash exist and the dot follows the slash; a dot
    // in a folder name with no extension leaves the name unset.
    if (dotPos != -1 && slashPos != -1 && dotPos > slashPos) {
      name = this.path.substring(slashPos + 1, dotPos)
    }
    if (dotPos != -1) {
      // The type keeps its leading dot, e.g. ".jpg".
      type = this.path.substring(dotPos, this.path.length)
    }
  }

}
