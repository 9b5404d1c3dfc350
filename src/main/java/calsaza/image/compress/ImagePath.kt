package calsaza.image.compress

internal class ImagePath(path: String){

  var path: String

  var name: String? = null

  var type: String? = null

  init {
    this.path = path
    val dotPos = this.path.lastIndexOf(".")
    val slashPos = this.path.lastIndexOf("/")
    // The name is read only when both a dot and a slash exist; a dot in a folder name with no
    // extension gives a wrong or empty name.
    if (dotPos != -1 && slashPos != -1) {
      name = this.path.substring(slashPos + 1, dotPos)
    }
    if (dotPos != -1) {
      // The type keeps its leading dot, e.g. ".jpg".
      type = this.path.substring(dotPos, this.path.length)
    }
  }

}
