package com.solrimex.layerviewmodel

/**
 * Adds nothing beyond AbstractService and inherits its default event bus.
 */
abstract class AbstractContextService protected constructor() : AbstractService() {

}
